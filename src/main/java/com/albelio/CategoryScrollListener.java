/*
 * Drives endless scrolling for the category grid. On each scroll, and only while a network is
 * available, it checks whether the end of the list is within visibleThreshold of the last visible
 * item. It then posts a load-more task unless a load is already running or loadedCount has reached
 * totalCount.
 */
package com.albelio;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.albelio.utility.CommonUtils;

final class CategoryScrollListener extends RecyclerView.OnScrollListener {

	final CategoryWiseListing listing;
	final GridLayoutManager layoutManager;

	CategoryScrollListener(CategoryWiseListing listing, GridLayoutManager layoutManager) {
		this.listing = listing;
		this.layoutManager = layoutManager;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		if (CommonUtils.isNetworkAvailable(listing)) {
			listing.totalItemCount = layoutManager.getItemCount();
			listing.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
			// Example: 20 items, last visible position 15, threshold 5: 20 <= 20, so a load
			// starts.
			if (!listing.isLoading && listing.totalItemCount <= listing.lastVisibleItem + listing.visibleThreshold) {
				if (listing.loadedCount >= listing.totalCount) {
					listing.isLoading = false;
				} else {
					listing.isLoading = true;
					recyclerView.post(new CategoryLoadMoreRunnable(this));
				}
			}
		}
	}

}
