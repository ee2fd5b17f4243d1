/*
 * Glide request listener for SetAsWallpaper that hands the image view to both the crop and device
 * views once the image is ready. Both callbacks return false, so Glide's normal handling still
 * runs.
 */
package com.albelio;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

final class SetAsImageListener implements RequestListener {
    final SetAsWallpaper owner;
    SetAsImageListener(SetAsWallpaper wallpaper) {
        owner = wallpaper;
    }
    @Override
    public boolean loadFailed(GlideException error) {
        return false;
    }
    @Override
    public boolean resourceReady(Object resource) {
        owner.cropView.setImageView(owner.imageView);
        owner.deviceView.setImageView(owner.imageView);
        return false;
    }
}
