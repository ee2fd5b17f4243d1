/*
 * Stand-in for SmartTabLayout's OnTabClickListener.
 */
package com.ogaclejapan.smarttablayout;

public interface OnTabClickListener {
    /** The tab at position was tapped. */
    void onTabClicked(int position);
}
