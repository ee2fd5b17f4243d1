/*
 * Sets the list's scrolled flag on any touch, which WallpaperScrollListener checks before hiding
 * or showing the bottom bar; returning false lets scrolling proceed.
 */
package com.albelio.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener implements View.OnTouchListener {
    final FragmentWallpaperList list;

    ListTouchListener(FragmentWallpaperList list) {
        this.list = list;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        list.scrolled = true;
        return false;
    }
}
