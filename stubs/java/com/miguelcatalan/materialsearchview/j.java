/*
 * Stand-in for MaterialSearchView's query-text listener (the fork's shortened name).
 */
package com.miguelcatalan.materialsearchview;

public interface j {
    /** The submitted query text. */
    boolean a(String query);
}
