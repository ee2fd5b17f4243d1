/*
 * Permission dialog button that only cancels the dialog. Unlike StoragePermissionRequestListener,
 * it requests no permission.
 */
package com.albelio.fragment;

import android.content.DialogInterface;

final class PermissionDialogCancelListener
        implements DialogInterface.OnClickListener {
    final FragmentWallpaperDetails fragment;

    PermissionDialogCancelListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
