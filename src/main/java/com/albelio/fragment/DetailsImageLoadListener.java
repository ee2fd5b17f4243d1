package com.albelio.fragment;

final class DetailsImageLoadListener implements com.bumptech.glide.request.RequestListener {
    final FragmentWallpaperDetails fragment;

    DetailsImageLoadListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean resourceReady(Object resource) {
        return false;
    }

    // On failure, fall back to the medium image with the small one as thumbnail.
    @Override
    public boolean loadFailed(com.bumptech.glide.load.engine.GlideException error) {
        // Posting delays the fallback load until this callback returns. Returning false keeps
        // Glide's own failure handling in place.
        this.fragment.handler.post(new DetailsImageLoadRunnable(this));
        return false;
    }
}
