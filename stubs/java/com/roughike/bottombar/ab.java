// Stand-in for BottomBar's OnTabReselectListener: `a()` when the selected tab is tapped again.
package com.roughike.bottombar;

public interface ab {
    void a();
}
