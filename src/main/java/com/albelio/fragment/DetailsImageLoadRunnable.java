/*
 * Runs on the fragment's handler after the main image load fails, posted by
 * DetailsImageLoadListener. It retries with the wallpaper's medium image, and the small thumb is
 * center-cropped and shown as a thumbnail while the retry loads.
 */
package com.albelio.fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

final class DetailsImageLoadRunnable implements Runnable {
    final DetailsImageLoadListener parent;

    DetailsImageLoadRunnable(final DetailsImageLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        RequestBuilder thumbnailRequest = Glide.with(this.parent.fragment).load(this.parent.fragment.wallpaper.thumb).apply(
                new RequestOptions().centerCrop());
        RequestBuilder request = Glide.with(this.parent.fragment).load(this.parent.fragment.wallpaper.thumbMedium);
        // The thumbnail and listener are set as fields on the builder, so they must be in place
        // before into() starts the request.
        request.thumbnailBuilder = thumbnailRequest;
        request.requestListener = new DetailsThumbnailLoadListener(this);
        request.apply(new RequestOptions().centerCrop()).into(
                this.parent.fragment.wallpaperImage);
    }
}
