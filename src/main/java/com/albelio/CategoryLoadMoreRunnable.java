/*
 * Starts the next page load for a category listing. It appends the loading placeholder row,
 * notifies the adapter of that single insertion, advances pageNumber and then requests the page.
 */
package com.albelio;

final class CategoryLoadMoreRunnable implements Runnable {

	final CategoryScrollListener owner;

	CategoryLoadMoreRunnable(CategoryScrollListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.listing.wallpaperList.add(owner.listing.loadingItem);
		owner.listing.wallpaperAdapter.notifyItemInserted(owner.listing.wallpaperList.size() - 1);
		owner.listing.pageNumber += 1;
		owner.listing.loadWallpapers();
	}

}
