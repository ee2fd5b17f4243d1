package com.albelio.fragment;

/**
 * Both callbacks return false and do nothing, so the fallback chain ends here.
 */
final class DetailsThumbnailLoadListener implements com.bumptech.glide.f.g {
    final DetailsImageLoadRunnable parent;

    DetailsThumbnailLoadListener(final DetailsImageLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final boolean a(Object resource) {
        return false;
    }

    @Override
    public final boolean a(com.bumptech.glide.c.b.ar error) {
        return false;
    }
}
