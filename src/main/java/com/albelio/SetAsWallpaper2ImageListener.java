/*
 * Glide request listener for SetAsWallpaper2. When the image is ready it hands the image view to
 * the crop and device views, then calls refreshViewMode(). Returning false lets Glide continue its
 * normal handling.
 */
package com.albelio;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

final class SetAsWallpaper2ImageListener implements RequestListener {
    final SetAsWallpaper2 owner;
    SetAsWallpaper2ImageListener(SetAsWallpaper2 wallpaper) {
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
        owner.refreshViewMode();
        return false;
    }
}
