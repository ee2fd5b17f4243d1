/*
 * Sets how many grid spans each category item takes: rows whose adapter view type is 2 or 3 take
 * two spans, and every other row takes one.
 */
package com.albelio;

import android.support.v7.widget.GridLayoutManager;

final class CategoryGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final CategoryWiseListing listing;

	CategoryGridSpanSizeLookup(CategoryWiseListing listing) {
		this.listing = listing;
	}

	@Override
	public final int getSpanSize(int i) {
		return listing.wallpaperAdapter.getItemViewType(i) == 2 || listing.wallpaperAdapter.getItemViewType(i) == 3 ? 2 : 1;
	}

}
