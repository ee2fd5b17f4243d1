/*
 * Dialog button handler for SetAsWallpaper2 that closes the dialog and asks the system for write
 * access to external storage.
 */
package com.albelio;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class RequestStoragePermissionListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final int requestCode;
    final SetAsWallpaper2 owner;
    RequestStoragePermissionListener(SetAsWallpaper2 wallpaper, Activity activity) {
        owner = wallpaper;
        this.activity = activity;
        // Request code 1 is what the activity's permission result callback receives for this
        // request.
        this.requestCode = 1;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }
}
