package com.albelio;

import android.support.v4.view.as;

final class SetAsWallpaperPageListener implements as {
    final SetAsWallpaper2 owner;
    SetAsWallpaperPageListener(SetAsWallpaper2 wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void a(int position) {
    }
    @Override
    public void b(int position) {
        // Only this overload calls refreshViewMode; the other two do nothing.
        owner.refreshViewMode();
    }
}
