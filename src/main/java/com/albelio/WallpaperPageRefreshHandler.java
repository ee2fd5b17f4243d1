/*
 * Appends a newly fetched page of wallpapers to the static backup list on the details screen and
 * posts the paging state on the bus. It then copies the backup into the visible list and refreshes
 * the pager. removeNonVideos and the pager notification run both before the post and after the
 * copy. An empty page shows the no-wallpapers state, a failed request steps pageNumber back, and
 * onFinish hides the loading indicator.
 */
package com.albelio;

import com.albelio.model.ModelDataPassing;
import com.albelio.utility.BusHelper;
import com.albelio.utility.WallpaperJsonParser;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class WallpaperPageRefreshHandler extends TextHttpResponseHandler {

	final WallpaperDetailsActivity activity;

	WallpaperPageRefreshHandler(WallpaperDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(int i, Throwable e) {
		e.printStackTrace();
		activity.pageNumber = activity.pageNumber - 1;
	}

	@Override
	public final void onSuccess(String s) {
		try {
			JSONArray wallpaperArray = new JSONObject(s).getJSONArray("HD_WALLPAPER");
			if (wallpaperArray.length() > 0) {
				// totalVideos is the offset for the parsed items and then grows by the array
				// length.
				WallpaperJsonParser.parseWallpapers(wallpaperArray, WallpaperDetailsActivity.wallpaperListBackup, activity.totalVideos, BaseActivity.nativeVisible);
				activity.totalVideos += wallpaperArray.length();
				WallpaperDetailsActivity.removeNonVideos();
				activity.pagerAdapter.notifyDataSetChanged();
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
			// A malformed response is only logged; unlike onFailure, pageNumber is left unchanged.
			e.printStackTrace();
		}
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		WallpaperDetailsActivity.hideLoading(activity);
	}

}
