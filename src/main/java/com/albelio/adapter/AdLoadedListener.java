package com.albelio.adapter;

import com.facebook.ads.NativeAdsManager;

/**
 * Rebinds all rows when onAdsLoaded() fires, so ad rows bound before ads arrived get another pass.
 */
final class AdLoadedListener implements NativeAdsManager.Listener {
    final WallpaperListAdapter adapter;

    AdLoadedListener(WallpaperListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdsLoaded() {
        adapter.notifyDataSetChanged();
    }
}
