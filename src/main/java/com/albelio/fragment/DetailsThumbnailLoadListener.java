/*
 * Glide listener for the medium-image retry. Both callbacks return false and do nothing else, so
 * Glide still applies the result to the image view itself.
 */
package com.albelio.fragment;

final class DetailsThumbnailLoadListener implements com.bumptech.glide.request.RequestListener {
    final DetailsImageLoadRunnable parent;

    DetailsThumbnailLoadListener(final DetailsImageLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final boolean resourceReady(Object resource) {
        return false;
    }

    @Override
    public final boolean loadFailed(com.bumptech.glide.load.engine.GlideException error) {
        return false;
    }
}
