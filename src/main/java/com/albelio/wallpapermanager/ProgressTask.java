/*
 * Adds a progress dialog to AsyncTask. executeWithProgress builds the dialog before starting the
 * task, onPreExecute shows it on the main thread, and onPostExecute dismisses it, so subclasses
 * that override onPostExecute must call super.
 */
package com.albelio.wallpapermanager;

import android.content.Context;
import android.os.AsyncTask;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * AsyncTask that shows a non-cancelable progress dialog while it runs.
 */
public abstract class ProgressTask extends AsyncTask
{
	private carbon.dialog.ProgressDialog progressDialog;

	@SafeVarargs
	public final void executeWithProgress(Context context, String text, Object... args)
	{
		// The dialog must exist before execute, because onPreExecute runs inside that call.
		progressDialog = new carbon.dialog.ProgressDialog(context);
		progressDialog.setCancelable(false);
		progressDialog.setText(text);
		super.execute(args);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		// Errors from the dialog are printed and swallowed.
		try
		{
			if (progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
		catch (Throwable e)
		{
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	protected void onPreExecute()
	{
		try
		{
			if (progressDialog != null && !progressDialog.isShowing())
			{
				progressDialog.show();
			}
		}
		catch (Throwable e)
		{
			ThrowableExtension.printStackTrace(e);
		}
	}
}
