/*
 * Saves fixed mode 4 in the mode preferences, redraws the fragment's mode icons and asks the host
 * to refresh its view mode; the host must be SetAsWallpaper2 or the cast fails.
 */
package com.albelio.fragment;

import android.view.View;

import com.albelio.SetAsWallpaper2;

final class FixedWallpaperOption4Listener
        implements View.OnClickListener {
    final WallpaperFixedFragment fragment;

    FixedWallpaperOption4Listener(final WallpaperFixedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.modePreferences.setFixedMode(4);
        this.fragment.refreshModeIcons();
        ((SetAsWallpaper2) this.fragment.getActivity()).refreshViewMode();
    }
}
