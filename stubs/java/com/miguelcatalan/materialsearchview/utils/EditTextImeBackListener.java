/*
 * Stand-in for the MaterialSearchView fork's EditTextImeBackListener of EditTextBackEvent
 * (`onImeBack()`: the fork's call passes no arguments).
 */
package com.miguelcatalan.materialsearchview.utils;

public interface EditTextImeBackListener {
    /** Back was released while the text field had the input method. */
    void onImeBack();
}
