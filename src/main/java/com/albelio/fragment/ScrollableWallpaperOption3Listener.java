/*
 * Saves scrollable mode 3 in the mode preferences, redraws the fragment's mode icons and asks the
 * host to refresh its view mode; the host must be SetAsWallpaper2 or the cast fails.
 */
package com.albelio.fragment;

import android.view.View;

import com.albelio.SetAsWallpaper2;

final class ScrollableWallpaperOption3Listener
        implements View.OnClickListener {
    final WallpaperScrollableFragment fragment;

    ScrollableWallpaperOption3Listener(final WallpaperScrollableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.modePreferences.setScrollableMode(3);
        this.fragment.refreshModeIcons();
        ((SetAsWallpaper2) this.fragment.getActivity()).refreshViewMode();
    }
}
