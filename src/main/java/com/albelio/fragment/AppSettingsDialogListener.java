/*
 * Closes the dialog, opens the system's application details screen for this app, and shows a toast
 * telling the user to grant storage from its Permissions section.
 */
package com.albelio.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.albelio.utility.CommonUtils;

final class AppSettingsDialogListener
        implements DialogInterface.OnClickListener {
    final FragmentWallpaperDetails fragment;
    final Activity activity;

    AppSettingsDialogListener(final FragmentWallpaperDetails fragment,
                              final Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI names this app, so the settings screen opens on this app's own entry.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.fragment.startActivity(intent);
        CommonUtils.showToast(this.fragment.getActivity(),
                "Go to Permissions to Grant Storage");
    }
}
