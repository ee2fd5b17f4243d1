/*
 * Opens a tapped wallpaper. For source 9, only the tapped item is held in selectedWallpapers; it
 * opens at once if the reward was already granted, otherwise an unlock dialog offers the reward
 * ad. Other sources pass the whole list to the details screen.
 */
package com.albelio.fragment;

import android.support.v7.app.AlertDialog;

import com.albelio.BaseActivity;
import com.albelio.WallpaperDetailsActivity;
import com.albelio.adapter.OnWallpaperClickListener;
import com.albelio.model.ModelWallpaper;

final class WallpaperItemClickListener implements OnWallpaperClickListener {
    final FragmentWallpaperList list;

    WallpaperItemClickListener(FragmentWallpaperList list) {
        this.list = list;
    }

    @Override
    public final void onWallpaperClick(int position) {
        if (list.source == 9) {
            list.selectedWallpapers.clear();
            // One wallpaper is held at a time, and openSelectedWallpaper opens it at index 0.
            list.selectedWallpapers.add(list.items.get(position));
            if (list.rewardUnlocked) {
                list.openSelectedWallpaper();
            } else {
                AlertDialog dialog = new AlertDialog.Builder(list.getActivity()).create();
                dialog.setTitle("Unlock");
                dialog.setMessage("Watch reward video ad to unlock premium wallpaper");
                // Both dialog listeners receive this listener; WatchAdClickListener goes through
                // its list field to reach the fragment's rewarded ad.
                dialog.setButton(-1, "watch", new WatchAdClickListener(this));
                dialog.setButton(-2, "Cancel", new CancelAdClickListener(this));
                dialog.show();
            }
        } else {
            // The details screen gets the whole items list, which may include the header or
            // loading items, together with the current page and loaded count.
            WallpaperDetailsActivity.setWallpapers(list.items);
            BaseActivity.openWallpaperDetails(list.getActivity(), ((ModelWallpaper) list.items.get(position)).position, list.source, list.pageNumber, null, list.loadedCount, null);
        }
    }
}
