/*
 * Processes the response for a retried page request on the wallpaper details screen. New items go
 * into the static backup list and totalVideos grows by their count. The source, page and total are
 * posted on the bus, and the visible list is replaced with the backup. removeNonVideos and the
 * pager refresh run before and after that post. An empty page shows the no-wallpapers state, and
 * onFinish always hides the loading indicator.
 */
package com.albelio;

import com.albelio.model.ModelDataPassing;
import com.albelio.utility.BusHelper;
import com.albelio.utility.WallpaperJsonParser;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class WallpaperPageRetryHandler extends TextHttpResponseHandler {

	final WallpaperDetailsActivity activity;

	WallpaperPageRetryHandler(WallpaperDetailsActivity activity) {
		this.activity = activity;
	}

	//on error
	@Override
	public final void onFailure(int i, Throwable e) {
		e.printStackTrace();
		// Steps back the page so that a later request asks for it again.
		activity.pageNumber = activity.pageNumber - 1;
	}

	//on success
	@Override
	public final void onSuccess(String s) {
		try {
			JSONArray wallpaperArray = new JSONObject(s).getJSONArray("HD_WALLPAPER");
			if (wallpaperArray.length() > 0) {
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
			// A malformed response is logged only; pageNumber is left as it was.
			e.printStackTrace();
		}
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		WallpaperDetailsActivity.hideLoading(activity);
	}

}
