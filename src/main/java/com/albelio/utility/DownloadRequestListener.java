/*
 * Listener for the task's main file request. Both outcomes return false and change nothing on the
 * task, which takes its result from the request's future instead.
 */
package com.albelio.utility;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

final class DownloadRequestListener
implements RequestListener {
    final WallpaperDownloadTask task;

    DownloadRequestListener(WallpaperDownloadTask wallpaperDownloadTask) {
        this.task = wallpaperDownloadTask;
    }

    @Override
    public final boolean loadFailed(GlideException exception) {
        return false;
    }

    @Override
    public final boolean resourceReady(Object resource) {
        return false;
    }
}
