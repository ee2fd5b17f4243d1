/*
 * Update button handler for the update dialog: opens the store page for the given package through
 * CommonUtils.openMarketLink, then calls finishAffinity, in both forced and normal mode. If
 * openMarketLink throws, finishAffinity is not reached.
 */
package com.albelio.utility;

import android.app.Activity;
import android.content.DialogInterface;

final class UpdateOkListener
        implements DialogInterface.OnClickListener {
    final Activity activity;
    final String packageName;

    UpdateOkListener(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommonUtils.openMarketLink(this.activity, this.packageName);
        this.activity.finishAffinity();
    }
}
