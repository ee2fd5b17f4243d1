/*
 * Restarts the category listing from page 1 on a swipe-to-refresh gesture. The layout already
 * shows its spinner during the gesture, so this path does not call setRefreshing.
 */
package com.albelio;

import android.support.v4.widget.SwipeRefreshLayout;

final class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final CategoryWiseListing listing;

	CategoryRefreshListener(CategoryWiseListing listing) {
		this.listing = listing;
	}

	@Override
	public final void onRefresh() {
		listing.wallpaperList.clear();
		listing.loadedCount = 0;
		listing.wallpaperAdapter.notifyDataSetChanged();
		listing.pageNumber = 1;
		listing.loadWallpapers();
	}

}
