/*
 * Touch listener that shows a wait-for-download toast on every touch event. It returns false, so
 * the view's normal touch handling still runs.
 */
package com.albelio;

import android.view.MotionEvent;
import android.view.View;

import com.albelio.utility.CommonUtils;

final class DownloadWaitTouchListener implements View.OnTouchListener {

	final WallpaperDetailsActivity activity;

	DownloadWaitTouchListener(WallpaperDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		CommonUtils.showToast(activity, "Wait until download complete");
		return false;
	}

}
