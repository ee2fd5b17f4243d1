/*
 * Dialog button handler for SetAsWallpaper2 that cancels the dialog whichever button was pressed,
 * ignoring the which argument.
 */
package com.albelio;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final SetAsWallpaper2 owner;
    CancelDialogListener(SetAsWallpaper2 wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
