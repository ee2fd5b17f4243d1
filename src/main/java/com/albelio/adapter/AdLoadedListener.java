package com.albelio.adapter;

import com.facebook.ads.ay;

/**
 * Rebinds all rows when a() fires, so ad rows bound before ads arrived get another pass.
 */
final class AdLoadedListener implements ay {
    final WallpaperListAdapter adapter;

    AdLoadedListener(WallpaperListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        adapter.notifyDataSetChanged();
    }
}
