/*
 * Keeps WallpaperDetailsActivity in step with the page on screen and asks for more wallpapers as
 * the user nears the end of the list. Each change of scroll state hides the tooltip of the current
 * details fragment. A selection updates the current wallpaper and the toolbar visibility and, when
 * allowed, requests the next page of the list that matches the activity's source. A source of 8
 * turns all of this off.
 */
package com.albelio;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.albelio.fragment.FragmentWallpaperDetails;
import com.albelio.model.ModelWallpaper;

final class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {
    final WallpaperDetailsActivity activity;
    DetailsPageChangeListener(WallpaperDetailsActivity wallpaperDetailsActivity) {
        activity = wallpaperDetailsActivity;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        // The fragment for viewPager.mCurItem comes from the adapter; only a
        // FragmentWallpaperDetails has a tooltip to hide.
        if (activity.source != 8) {
            Fragment fragment = (Fragment) activity.pagerAdapter.instantiateItem(activity.viewPager,
                    activity.viewPager.mCurItem);
            if (fragment != null && fragment instanceof FragmentWallpaperDetails)
                ((FragmentWallpaperDetails) fragment).hideToolTip();
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        if (activity.source != 8) {
            // The static wallpaperList is indexed by pager position, so it must hold the same
            // items in the same order as the adapter's pages.
            activity.wallpaper = (ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(position);
            WallpaperDetailsActivity.onWallpaperSelected(activity);
            // Items with viewType 3 hide the toolbar.
            if (((ModelWallpaper) WallpaperDetailsActivity.wallpaperList.get(position)).viewType == 3)
                activity.toolbar.setVisibility(View.GONE);
            else
                activity.toolbar.setVisibility(View.VISIBLE);
            // Paging runs only for a positive source, with no load in progress and the list not
            // yet marked fully loaded. With 20 items, selecting position 16 (20 - 4) or later
            // triggers it.
            if (activity.source > 0 && !activity.loading && !activity.loaded) {
                // Load the next page when close to the end of the list
                if (position >= WallpaperDetailsActivity.wallpaperList.size() - 4) {
                    // Sources 1 and 2 always request a page. Source 6 needs a category id and
                    // source 7 a search string. Any other positive source changes neither the page
                    // number nor anything else.
                    if (activity.source == 2 || activity.source == 1) {
                        activity.pageNumber = activity.pageNumber + 1;
                        WallpaperDetailsActivity.loadMoreWallpapers(activity);
                    } else if (activity.source == 6) {
                        if (!TextUtils.isEmpty(activity.categoryId)) {
                            activity.pageNumber = activity.pageNumber + 1;
                            WallpaperDetailsActivity.loadMoreCategoryWallpapers(activity);
                        }
                    } else if (activity.source == 7
                            && !TextUtils.isEmpty(activity.searchString)) {
                        activity.pageNumber = activity.pageNumber + 1;
                        WallpaperDetailsActivity.loadMoreSearchResults(activity);
                    }
                }
            }
        }
    }
}
