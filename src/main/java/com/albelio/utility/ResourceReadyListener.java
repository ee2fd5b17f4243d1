/*
 * Listener for the task's cache-only probe. When the file arrives it sets the task's resourceReady
 * flag, which makes the task animate progress up to 100.
 */
package com.albelio.utility;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

final class ResourceReadyListener
implements RequestListener {
    final WallpaperDownloadTask task;

    ResourceReadyListener(WallpaperDownloadTask wallpaperDownloadTask) {
        this.task = wallpaperDownloadTask;
    }

    @Override
    public final boolean loadFailed(GlideException exception) {
        return false;
    }

    @Override
    public final boolean resourceReady(Object resource) {
        // The resource is cast to File, to match the asFile request this listener is attached to.
        File file = (File)resource;
        new StringBuilder("onResourceReady() file size : ").append(String.valueOf(file.length()));
        this.task.resourceReady = true;
        return false;
    }
}
