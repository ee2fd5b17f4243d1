/*
 * Stand-in for BigImageView's BigImageViewer: holds the image loader that BigImageViews use.
 */
package com.github.piasy.biv;

import com.github.piasy.biv.loader.glide.GlideImageLoader;

public final class BigImageViewer {
    public static BigImageViewer sInstance;
    public final GlideImageLoader mImageLoader;

    /** What initialize(ImageLoader) makes (and keeps in sInstance) */
    public BigImageViewer(GlideImageLoader loader) {
        this.mImageLoader = loader;
    }
}
