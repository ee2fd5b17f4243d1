/*
 * Checks and sends a wallpaper report when its dialog button is pressed. A report type must be
 * chosen and the message must not be empty. The dialog then closes, and the message is submitted
 * for the current wallpaper's id with the app version, OS release and device name appended.
 */
package com.albelio;

import android.os.Build;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.albelio.utility.CommonUtils;

import carbon.widget.RadioGroup;

final class ReportSubmitCallback implements MaterialDialog.SingleButtonCallback {

	final WallpaperDetailsActivity activity;
	final RadioGroup typeGroup;
	final EditText messageInput;

	ReportSubmitCallback(WallpaperDetailsActivity activity, RadioGroup typeGroup, EditText messageInput) {
		this.activity = activity;
		this.typeGroup = typeGroup;
		this.messageInput = messageInput;
	}

	@Override
	public final void onClick(MaterialDialog dialog, DialogAction which) {
		if (activity.wallpaper != null) {
			String uniqueid = activity.wallpaper.id;
			// A value of -1 is treated as no type selected.
			int reportType = typeGroup.a;
			String message = messageInput.getText().toString();
			if (reportType == -1) {
				CommonUtils.showToast(activity, "Please select any report type");
			} else if (message.equals("")) {
				messageInput.requestFocus();
				messageInput.setError("Required");
			} else {
				dialog.cancel();
				message += "\n\n\n(Ver : 1.1\nOS : " + Build.VERSION.RELEASE + "\nDEVICE : " + CommonUtils.getDeviceName() + ")";
				WallpaperDetailsActivity.submitReport(activity, reportType, uniqueid, message);
			}
		} else {
			// Without a wallpaper nothing is sent; the dialog closes and a try-again toast is
			// shown.
			dialog.cancel();
			CommonUtils.showToast(activity, "Something went wrong try again");
		}
	}

}
