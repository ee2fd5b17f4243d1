/*
 * Stand-in for Glide's GifOptions: DISABLE_ANIMATION; only still images are decoded here, so
 * setting it changes nothing.
 */
package com.bumptech.glide.load.resource.gif;

public final class GifOptions {
    public static final GifOptions DISABLE_ANIMATION = new GifOptions();

    private GifOptions() {
    }
}
