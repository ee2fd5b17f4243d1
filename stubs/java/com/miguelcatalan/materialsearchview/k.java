/*
 * Stand-in for MaterialSearchView's search-view listener (the fork's shortened name).
 */
package com.miguelcatalan.materialsearchview;

public interface k {
    /** The search bar was opened. */
    void a();

    /** The search bar was closed. */
    void b();
}
