/*
 * Dialog button handler for SetAsWallpaper2 that cancels the dialog on any button press, ignoring
 * which button it was.
 */
package com.albelio;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    final SetAsWallpaper2 owner;
    CloseDialogListener(SetAsWallpaper2 wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
