/*
 * Button callback for a material dialog that cancels the dialog whose button was pressed.
 */
package com.albelio;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DialogCancelCallback implements MaterialDialog.SingleButtonCallback {

	final WallpaperDetailsActivity activity;

	DialogCancelCallback(WallpaperDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(MaterialDialog dialog, DialogAction which) {
		dialog.cancel();
	}

}
