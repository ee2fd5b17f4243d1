// Stand-in for BottomBar's OnTabSelectListener: `onTabSelected(tabId)` when a tab becomes selected.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
