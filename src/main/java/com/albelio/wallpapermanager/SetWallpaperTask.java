/*
 * AsyncTask that runs one WallpaperAction on a background thread under a progress dialog and
 * reports the outcome on the main thread: a toast on failure, or a Snackbar with a CHECK action on
 * success.
 */
package com.albelio.wallpapermanager;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wallking.hd.wallpapers.R;
import com.albelio.utility.CommonUtils;

final class SetWallpaperTask extends ProgressTask
{
	final WallpaperAction action;
	final Activity activity;

	SetWallpaperTask(final WallpaperAction action, final Activity activity)
	{
		this.action = action;
		this.activity = activity;
	}

	private Object runAction()
	{
		// Exceptions become the result instead of propagating, and null means success. The apply
		// methods rethrow an IOException wrapped in a RuntimeException.
		Object result = null;
		try
		{
			action.run();
		}
		catch (Exception e)
		{
			result = e;
			ThrowableExtension.printStackTrace(e);
		}

		return result;
	}

	@Override
	protected final Object doInBackground(final Object[] args)
	{
		// Runs on the background thread; the returned exception, or null, is handed to
		// onPostExecute.
		return runAction();
	}

	@Override
	protected final void onPostExecute(final Object result)
	{
		// super dismisses the progress dialog before any message is shown.
		super.onPostExecute(result);
		if (result instanceof Exception)
		{
			CommonUtils.showToast((Context) activity, "Failed to set Wallpaper");
		}
		else
		{
			// The Snackbar is attached to the activity's content view.
			Snackbar.make(activity.findViewById(android.R.id.content), "Wallpaper has been set", Snackbar.LENGTH_LONG).setAction("CHECK", new SnackbarClickListener(this)).setActionTextColor(ContextCompat.getColor(activity, R.color.yellow)).show();
		}
	}
}
