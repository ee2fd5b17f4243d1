/*
 * Handles the response for a further page of wallpapers on the details screen. Parsed items are
 * appended to the static backup list, and the source, page and new total are posted on the bus.
 * The visible list is then rebuilt from the backup, removeNonVideos runs and the pager is
 * refreshed. An empty page shows the no-wallpapers state, a failure steps pageNumber back, and
 * onFinish always hides the loading indicator.
 */
package com.albelio;

import com.albelio.model.ModelDataPassing;
import com.albelio.utility.BusHelper;
import com.albelio.utility.WallpaperJsonParser;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class WallpaperPageLoadHandler extends TextHttpResponseHandler {

	final WallpaperDetailsActivity activity;

	WallpaperPageLoadHandler(WallpaperDetailsActivity activity) {
		this.activity = activity;
	}

	//on error
	@Override
	public final void onFailure(int i, Throwable e) {
		e.printStackTrace();
		activity.pageNumber = activity.pageNumber - 1;
	}

	//on success
	@Override
	public final void onSuccess(String s) {
		try {
			JSONArray wallpaperArray = new JSONObject(s).getJSONArray("HD_WALLPAPER");
			if (wallpaperArray.length() > 0) {
				// totalVideos is the index offset for this page's items and then grows by the
				// array length, e.g. 20 + 10 = 30.
				WallpaperJsonParser.parseWallpapers(wallpaperArray, WallpaperDetailsActivity.wallpaperListBackup, activity.totalVideos, BaseActivity.nativeVisible);
				activity.totalVideos += wallpaperArray.length();
				ModelDataPassing passing = new ModelDataPassing();
				passing.from = activity.source;
				passing.listImages = WallpaperDetailsActivity.wallpaperListBackup;
				passing.page = activity.pageNumber;
				passing.totalCountInList = activity.totalVideos;
				BusHelper.post(passing);
				WallpaperDetailsActivity.wallpaperList.clear();
				WallpaperDetailsActivity.wallpaperList.addAll(WallpaperDetailsActivity.wallpaperListBackup);
				WallpaperDetailsActivity.removeNonVideos();
				activity.pagerAdapter.notifyDataSetChanged();
			} else {
				WallpaperDetailsActivity.showNoWallpapers(activity);
			}
		} catch (Exception e) {
			// A malformed response is logged and, as on failure, its page is asked for again.
			e.printStackTrace();
			activity.pageNumber = activity.pageNumber - 1;
		}
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		WallpaperDetailsActivity.hideLoading(activity);
	}

}
