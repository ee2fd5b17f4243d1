/*
 * Opens the wallpaper details screen when a category grid item is clicked. It passes the listing's
 * whole wallpaper list plus the tapped item's position, the page number, the loaded count and the
 * category id.
 */
package com.albelio;

import com.albelio.adapter.OnWallpaperClickListener;
import com.albelio.model.ModelWallpaper;

final class CategoryItemClickListener implements OnWallpaperClickListener {

	final CategoryWiseListing listing;

	CategoryItemClickListener(CategoryWiseListing listing) {
		this.listing = listing;
	}

	@Override
	public final void onWallpaperClick(int type) {
		// Hands the list over before the screen opens; the argument named type is used as an index
		// into that list.
		WallpaperDetailsActivity.setWallpapers(listing.wallpaperList);
		BaseActivity.openWallpaperDetails(listing, ((ModelWallpaper) listing.wallpaperList.get(type)).position, 6, listing.pageNumber, null, listing.loadedCount, listing.category.id);
	}

}
