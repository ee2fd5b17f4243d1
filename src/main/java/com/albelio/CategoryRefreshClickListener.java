/*
 * Reloads the category listing from page 1 when the view is clicked. It shows the refresh spinner,
 * empties the list and resets loadedCount before it requests again.
 */
package com.albelio;

import android.view.View;

final class CategoryRefreshClickListener implements View.OnClickListener {

	final CategoryWiseListing listing;

	CategoryRefreshClickListener(CategoryWiseListing listing) {
		this.listing = listing;
	}

	@Override
	public final void onClick(View view) {
		listing.swipeRefreshLayout.setRefreshing(true);
		listing.wallpaperList.clear();
		listing.loadedCount = 0;
		listing.wallpaperAdapter.notifyDataSetChanged();
		listing.pageNumber = 1;
		listing.loadWallpapers();
	}

}
