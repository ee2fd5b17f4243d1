// Stand-in for BottomBar's OnTabSelectListener: `a(tabId)` when a tab becomes selected.
package com.roughike.bottombar;

public interface ac {
    void a(int tabId);
}
