// Stand-in for BottomBar's OnTabReselectListener: `onTabReSelected()` when the selected tab is tapped
// again (the library's method takes the tab id; the app's listener has it without one).
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected();
}
