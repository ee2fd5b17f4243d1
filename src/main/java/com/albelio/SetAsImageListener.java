package com.albelio;

import com.bumptech.glide.c.b.ar;
import com.bumptech.glide.f.g;

final class SetAsImageListener implements g {
    final SetAsWallpaper owner;
    SetAsImageListener(SetAsWallpaper wallpaper) {
        owner = wallpaper;
    }
    @Override
    public boolean a(ar error) {
        return false;
    }
    @Override
    public boolean a(Object resource) {
        // Once the image resource arrives, crop and device views both wrap the same imageView.
        owner.cropView.setImageView(owner.imageView);
        owner.deviceView.setImageView(owner.imageView);
        return false;
    }
}
