/*
 * Feeds the wallpaper details pager from one of two static lists. When source is 8, it pages over
 * selectedWallpaperList and wraps every entry in a FragmentWallpaperDetails. Otherwise it pages
 * over wallpaperList: view type 3 gets a FragmentNativeInSwipe for its position, view type 1 gets
 * a FragmentWallpaperDetails, and a null entry or any other type gets an empty Fragment.
 */
package com.albelio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albelio.fragment.FragmentNativeInSwipe;
import com.albelio.fragment.FragmentWallpaperDetails;
import com.albelio.model.ModelWallpaper;

import java.io.Serializable;

final class WallpaperPagerAdapter extends FragmentPagerAdapter {

	final WallpaperDetailsActivity activity;

	WallpaperPagerAdapter(WallpaperDetailsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// getCount must read the same list that getItem indexes, or the pager would ask for
		// positions that list lacks.
		return activity.source == 8 ? WallpaperDetailsActivity.selectedWallpaperList.size() : WallpaperDetailsActivity.wallpaperList.size();
	}

	@Override
	public final Fragment getItem(int position) {
		if (activity.source == 8) {
			Bundle args = new Bundle();
			args.putSerializable("extra_model", (Serializable) WallpaperDetailsActivity.selectedWallpaperList.get(position));
			args.putInt("from", activity.source);
			return FragmentWallpaperDetails.newInstance(args);
		} else {
			if (WallpaperDetailsActivity.wallpaperList.get(position) == null) {
				return new Fragment();
			} else if (((ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(position)).viewType == 3) {
				return FragmentNativeInSwipe.newInstance(position);
			} else if (((ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(position)).viewType == 1) {
				// Both details branches pass the model as extra_model and the source as from.
				Bundle args = new Bundle();
				args.putSerializable("extra_model", (Serializable) WallpaperDetailsActivity.wallpaperList.get(position));
				args.putInt("from", activity.source);
				return FragmentWallpaperDetails.newInstance(args);
			} else {
				return new Fragment();
			}
		}
	}

}
