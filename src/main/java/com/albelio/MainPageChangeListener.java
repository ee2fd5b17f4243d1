/*
 * Keeps MainActivity's bottom bar in step with its ViewPager. When a page is selected, it shows
 * the bar, hides the FAB, records the matching tab id and selects that tab position. It then
 * resets the page's fragment. Scroll callbacks do nothing.
 */
package com.albelio;

import com.wallking.hd.wallpapers.R;
import com.albelio.fragment.BaseFragment;

final class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        activity.showBottomBar();
        activity.hideFab();
        if(i==0) {
            // Set before selectTabAtPosition, so that if the bar reports this selection,
            // MainTabSelectListener finds an equal id and does not move the pager again.
            activity.currentTabId = R.id.tab_category;
            activity.bottomBar.selectTabAtPosition(0, true);
        }else if(i==1) {
            activity.currentTabId = R.id.tab_latest;
            activity.bottomBar.selectTabAtPosition(1, true);
        }else if(i==2) {
            activity.currentTabId = R.id.tab_opular;
            activity.bottomBar.selectTabAtPosition(2, true);
        }
        // Indices other than 0 to 2 leave currentTabId and the bar unchanged, but the fragment at
        // that index is still fetched and reset.
        BaseFragment fragment = ((BaseFragment) (activity.pagerAdapter).instantiateItem(activity.viewPager, i));
        if(fragment!=null)
            (fragment).resetState();
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
