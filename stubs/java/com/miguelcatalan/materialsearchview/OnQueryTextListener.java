/*
 * Stand-in for MaterialSearchView's OnQueryTextListener (the fork's listener has only the submit).
 */
package com.miguelcatalan.materialsearchview;

public interface OnQueryTextListener {
    /** The submitted query text. */
    boolean onQueryTextSubmit(String query);
}
