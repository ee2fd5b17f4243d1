/*
 * Bottom-bar reselect listener: tapping the tab that is already selected scrolls MainActivity's
 * list back to the top.
 */
package com.albelio;

final class MainTabReselectListener implements com.roughike.bottombar.OnTabReselectListener {
    final MainActivity activity;

    MainTabReselectListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onTabReSelected() {
        activity.scrollListToTop();
    }
}
