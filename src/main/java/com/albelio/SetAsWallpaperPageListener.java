/*
 * Pager listener for SetAsWallpaper2 that calls refreshViewMode() each time a page is selected;
 * changes in scroll position and scroll state are ignored.
 */
package com.albelio;

import android.support.v4.view.ViewPager;

final class SetAsWallpaperPageListener implements ViewPager.OnPageChangeListener {
    final SetAsWallpaper2 owner;
    SetAsWallpaperPageListener(SetAsWallpaper2 wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    public void onPageSelected(int position) {
        owner.refreshViewMode();
    }
}
