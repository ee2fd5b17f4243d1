/*
 * Dialog button that closes the dialog and then asks the system for write external storage
 * permission on the given activity. The answer comes back to that activity's
 * onRequestPermissionsResult with requestCode, so the code must match what that handler checks.
 */
package com.albelio.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class StoragePermissionRequestListener implements DialogInterface.OnClickListener {
    final FragmentWallpaperDetails fragment;
    final Activity activity;
    final int requestCode;

    StoragePermissionRequestListener(final FragmentWallpaperDetails fragment,
                                     final Activity activity, final int requestCode) {
        this.fragment = fragment;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ActivityCompat.requestPermissions(this.activity,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.requestCode);
    }
}
