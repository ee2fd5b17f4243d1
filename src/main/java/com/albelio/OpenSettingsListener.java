/*
 * Dialog button handler for SetAsWallpaper2 that closes the dialog and opens the system details
 * screen for this app. There storage permission can be granted by hand, and a toast points the
 * user to it.
 */
package com.albelio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.albelio.utility.CommonUtils;

final class OpenSettingsListener implements DialogInterface.OnClickListener {
    final SetAsWallpaper2 owner;
    final Activity activity;
    OpenSettingsListener(SetAsWallpaper2 wallpaper, Activity activity) {
        owner = wallpaper;
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.getPackageName(), null));
        owner.startActivity(intent);
        CommonUtils.showToast(owner, "Go to Permissions to Grant Storage");
    }
}
