/*
 * Handles the text response for one category page request and writes the result into the listing's
 * shared state. Both outcomes first remove the loading placeholder row. On failure it records the
 * error code and steps pageNumber back; on success it stores the optional count and appends the
 * parsed wallpapers. onFinish then clears isLoading and the spinner, shows an error panel if the
 * list is empty, and either restores pendingPosition or refreshes the adapter.
 */
package com.albelio;

import android.view.View;

import com.wallking.hd.wallpapers.R;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.WallpaperJsonParser;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class CategoryResponseHandler extends TextHttpResponseHandler {

	final CategoryWiseListing listing;

	CategoryResponseHandler(CategoryWiseListing listing) {
		this.listing = listing;
	}

	@Override
	public final void onFailure(int i, Throwable e) {
		e.printStackTrace();
		// errorCode keeps the last failure code. onFinish() uses a non-zero value to tell a server error
		// from lost connectivity.
		listing.errorCode = i;
		// Undoes the increment made before a load-more request, so the next load asks for this
		// page again.
		listing.pageNumber = listing.pageNumber - 1;
		if (listing.wallpaperList.contains(listing.loadingItem)) {
			listing.wallpaperList.remove(listing.loadingItem);
			// The load-more path appends the placeholder last, so after removal the new size
			// equals its old index.
			listing.wallpaperAdapter.notifyItemRemoved(listing.wallpaperList.size());
		}
	}

	@Override
	public final void onSuccess(String s) {
		if (listing.wallpaperList.contains(listing.loadingItem)) {
			listing.wallpaperList.remove(listing.loadingItem);
			listing.wallpaperAdapter.notifyItemRemoved(listing.wallpaperList.size());
		}
		try {
			JSONObject resObj = new JSONObject(s);
			if (resObj.has("count")) {
				listing.totalCount = resObj.getInt("count");
			}
			JSONArray wallaperArray = resObj.getJSONArray("HD_WALLPAPER");
			// loadedCount is the starting offset for this page's items; afterwards it grows by the
			// array length, e.g. 40 + 20 = 60.
			WallpaperJsonParser.parseWallpapers(wallaperArray, listing.wallpaperList, listing.loadedCount, BaseActivity.nativeVisible);
			listing.loadedCount += wallaperArray.length();
		} catch (Exception e) {
			e.printStackTrace();
			// As on failure, the page is asked for again.
			listing.pageNumber = listing.pageNumber - 1;
		}
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		listing.isLoading = false;
		listing.swipeRefreshLayout.setRefreshing(false);
		if (listing.wallpaperList.isEmpty()) {
			listing.errorLayout.setVisibility(View.VISIBLE);
			if (CommonUtils.isNetworkAvailable(listing) && listing.errorCode != 0) {
				listing.errorText.setText("Server not responding");
				listing.errorImage.setImageResource(R.drawable.ic_server);
			} else {
				listing.errorText.setText("No internet connectivity");
				listing.errorImage.setImageResource(R.drawable.ic_no_wifi);
			}
		}
		// A positive pendingPosition is acted on only when the list has items.
		if (listing.pendingPosition > 0 && listing.wallpaperList.size() > 0) {
			CategoryWiseListing.updateListing(listing, listing.pendingPosition);
		} else {
			listing.wallpaperAdapter.notifyDataSetChanged();
		}
	}

}
