/*
 * Handles the watch button of the unlock dialog: a loaded reward ad is shown at once, otherwise
 * loadRewardAd(true) requests one if none is pending and shows a progress dialog.
 */
package com.albelio.fragment;

import android.content.DialogInterface;

final class WatchAdClickListener implements DialogInterface.OnClickListener {
    final WallpaperItemClickListener parent;

    WatchAdClickListener(WallpaperItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (parent.list.rewardedVideoAd.isLoaded()) {
            parent.list.rewardedVideoAd.show();
        } else {
            parent.list.loadRewardAd(true);
        }
    }
}
