/*
 * Saves fixed mode 6 in the mode preferences, redraws the fragment's mode icons and asks the host
 * to refresh its view mode; the host must be SetAsWallpaper2 or the cast fails.
 */
package com.albelio.fragment;

import android.view.View;

import com.albelio.SetAsWallpaper2;

final class FixedWallpaperOption6Listener
        implements View.OnClickListener {
    final WallpaperFixedFragment fragment;

    FixedWallpaperOption6Listener(final WallpaperFixedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.modePreferences.setFixedMode(6);
        this.fragment.refreshModeIcons();
        ((SetAsWallpaper2) this.fragment.getActivity()).refreshViewMode();
    }
}
