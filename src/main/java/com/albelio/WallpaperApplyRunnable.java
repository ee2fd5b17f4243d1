/*
 * Passes the current wallpaper's id to ApiRequests.updateViewCount; when no wallpaper is set it
 * does nothing.
 */
package com.albelio;

import com.albelio.utility.ApiRequests;

final class WallpaperApplyRunnable implements Runnable {

	final WallpaperDetailsActivity activity;

	WallpaperApplyRunnable(WallpaperDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.wallpaper != null) ApiRequests.updateViewCount(activity.wallpaper.id);
	}

}
