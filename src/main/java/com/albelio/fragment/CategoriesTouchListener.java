/*
 * Sets the categories fragment's loaded flag on every touch of the view; returning false lets the
 * view still handle the event itself.
 */
package com.albelio.fragment;

import android.view.MotionEvent;
import android.view.View;

final class CategoriesTouchListener implements View.OnTouchListener {
    final FragmentCategories categories;

    CategoriesTouchListener(FragmentCategories categories) {
        this.categories = categories;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        categories.loaded = true;
        return false;
    }
}
