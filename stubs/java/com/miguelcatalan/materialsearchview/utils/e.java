/*
 * Stand-in for the MaterialSearchView fork's IME-back listener of EditTextBackEvent.
 */
package com.miguelcatalan.materialsearchview.utils;

public interface e {
    /** Back was released while the text field had the input method. */
    void a();
}
