/*
 * Stand-in for SmartTabLayout's tab click listener (shortened name).
 */
package com.ogaclejapan.smarttablayout;

public interface i {
    /** The tab at position was tapped. */
    void a(int position);
}
