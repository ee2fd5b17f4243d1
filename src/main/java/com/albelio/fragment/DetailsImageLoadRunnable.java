package com.albelio.fragment;

import com.bumptech.glide.c_2;

final class DetailsImageLoadRunnable implements Runnable {
    final DetailsImageLoadListener parent;

    DetailsImageLoadRunnable(final DetailsImageLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        com.bumptech.glide.n thumbnailRequest = c_2.a(this.parent.fragment).a(this.parent.fragment.wallpaper.thumb).a(
                new com.bumptech.glide.f.h().f());
        com.bumptech.glide.n request = c_2.a(this.parent.fragment).a(this.parent.fragment.wallpaper.thumbMedium);
        request.d = thumbnailRequest;
        // The listener attached here ignores both outcomes, so a failed fallback is not retried.
        request.c = new DetailsThumbnailLoadListener(this);
        request.a(new com.bumptech.glide.f.h().f()).a(
                this.parent.fragment.wallpaperImage);
    }
}
