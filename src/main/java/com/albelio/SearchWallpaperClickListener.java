/*
 * Opens the details screen for a clicked search result. The whole result list goes to
 * WallpaperDetailsActivity with source 7, together with the page, query and loaded count.
 */
package com.albelio;

import com.albelio.adapter.OnWallpaperClickListener;
import com.albelio.model.ModelWallpaper;

final class SearchWallpaperClickListener implements OnWallpaperClickListener {
    final SearchResult owner;
    SearchWallpaperClickListener(SearchResult result) {
        owner = result;
    }
    @Override
    public void onWallpaperClick(int pos) {
        WallpaperDetailsActivity.setWallpapers(owner.results);
        // The position stored in the clicked model is passed, not the adapter index pos.
        BaseActivity.openWallpaperDetails(owner, ((ModelWallpaper) owner.results.get(pos)).position,
                7,
                owner.page,
                owner.query,
                owner.loadedCount,
                null);
    }
}
