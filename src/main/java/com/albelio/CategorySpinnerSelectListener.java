/*
 * Reacts to a new sort choice in the category spinner. It cancels any unfinished request, saves
 * the chosen category id in preferences, shows a Popular or Latest toast and reloads the listing
 * from page 1.
 */
package com.albelio;

import android.view.View;
import android.widget.AdapterView;

import com.albelio.model.CategoryModel;
import com.albelio.utility.PreferenceHelper;
import com.albelio.utility.CommonUtils;

final class CategorySpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	final CategoryWiseListing listing;

	CategorySpinnerSelectListener(CategoryWiseListing listing) {
		this.listing = listing;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
		listing.spinnerSelectCount += 1;
		// Only the second and later calls act; the first call just increments spinnerSelectCount.
		if (listing.spinnerSelectCount > 1) {
			if (listing.requestHandle != null && !listing.requestHandle.isFinished()) {
				// Cancelled so that a response for the old sort cannot arrive after the list is
				// cleared.
				listing.requestHandle.cancel();
			}
			CategoryModel temp = (CategoryModel) adapterView.getAdapter().getItem(position);
			PreferenceHelper preferences = listing.preferenceHelper;
			int selectedId = temp.id;
			preferences.editor = PreferenceHelper.prefs.edit();
			preferences.editor.putInt("selected_category_wise", selectedId);
			preferences.editor.commit();
			listing.onSortChanged();
			if (temp.id == 2) {
				CommonUtils.showToast(listing, "Popular");
			} else {
				CommonUtils.showToast(listing, "Latest");
			}
			listing.swipeRefreshLayout.setRefreshing(true);
			listing.wallpaperList.clear();
			listing.loadedCount = 0;
			listing.wallpaperAdapter.notifyDataSetChanged();
			listing.pageNumber = 1;
			listing.loadWallpapers();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {}

}
