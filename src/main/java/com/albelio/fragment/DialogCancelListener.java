/*
 * Dialog button handler that only cancels its dialog, which also fires any cancel listener set on
 * that dialog.
 */
package com.albelio.fragment;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final FragmentWallpaperDetails fragment;

    DialogCancelListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
