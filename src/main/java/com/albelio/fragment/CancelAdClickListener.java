/*
 * Cancel button of the unlock dialog built by WallpaperItemClickListener; pressing it only cancels
 * the dialog and leaves the held selection as it was.
 */
package com.albelio.fragment;

import android.content.DialogInterface;

final class CancelAdClickListener implements DialogInterface.OnClickListener {
    final WallpaperItemClickListener parent;

    CancelAdClickListener(WallpaperItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
