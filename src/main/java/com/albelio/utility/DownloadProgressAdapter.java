/*
 * Turns byte counts from the progress body into a whole percent and passes it to the task's
 * callback.
 */
package com.albelio.utility;

final class DownloadProgressAdapter
implements ProgressListener {
    final WallpaperDownloadTask task;

    DownloadProgressAdapter(WallpaperDownloadTask wallpaperDownloadTask) {
        this.task = wallpaperDownloadTask;
    }

    @Override
    public final void onProgress(long bytesRead, long contentLength) {
        // An unknown length (-1, or 0) gives no percent to report.
        if (contentLength <= 0) return;
        // Multiplying in long before dividing keeps the fraction: 512 of 2048 bytes gives 51200 /
        // 2048 = 25.
        int percent = (int)(100L * bytesRead / contentLength);
        new StringBuilder("Progress: ").append(percent).append("%");
        if (this.task.callback == null) return;
        this.task.callback.onProgress(percent);
    }
}
