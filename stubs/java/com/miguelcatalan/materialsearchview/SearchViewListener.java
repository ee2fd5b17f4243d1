/*
 * Stand-in for MaterialSearchView's SearchViewListener.
 */
package com.miguelcatalan.materialsearchview;

public interface SearchViewListener {
    /** The search bar was opened. */
    void onSearchViewShown();

    /** The search bar was closed. */
    void onSearchViewClosed();
}
