package com.albelio;

import com.wallking.hd.wallpapers.R;

/**
 * Maps tab ids to pages: category 0, latest 1, tab_opular 2. A tab equal to currentTabId is
 * ignored, so the page change is not handled twice.
 */
final class MainTabSelectListener implements com.roughike.bottombar.OnTabSelectListener {
    final MainActivity activity;

    MainTabSelectListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onTabSelected(int tab) {
        if (activity.currentTabId != tab) {
            activity.hideFab();
            if(tab== R.id.tab_category) {
                activity.viewPager.setCurrentItem(0);
            }else if(tab==R.id.tab_latest) {
                activity.viewPager.setCurrentItem(1);
            }else if(tab==R.id.tab_opular) {
                activity.viewPager.setCurrentItem(2);
            }
        }
    }
}
