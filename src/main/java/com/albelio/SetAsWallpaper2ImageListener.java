package com.albelio;

import com.bumptech.glide.c.b.ar;
import com.bumptech.glide.f.g;

final class SetAsWallpaper2ImageListener implements g {
    final SetAsWallpaper2 owner;
    SetAsWallpaper2ImageListener(SetAsWallpaper2 wallpaper) {
        owner = wallpaper;
    }
    @Override
    public boolean a(ar error) {
        return false;
    }
    @Override
    public boolean a(Object resource) {
        owner.cropView.setImageView(owner.imageView);
        owner.deviceView.setImageView(owner.imageView);
        // Runs after both views have the image, so the refreshed mode can use it.
        owner.refreshViewMode();
        return false;
    }
}
