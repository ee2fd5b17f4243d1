/*
 * Carries one progress value from the download callback to the UI thread, where run sets it on the
 * fragment's download progress view.
 */
package com.albelio.fragment;

final class DownloadProgressRunnable implements Runnable {
    final int progress;
    final WallpaperDownloadListener parent;

    DownloadProgressRunnable(WallpaperDownloadListener wallpaperDownloadListener, int intValue) {
        this.parent = wallpaperDownloadListener;
        this.progress = intValue;
    }

    @Override
    public final void run() {
        this.parent.fragment.downloadProgress.setProgress(this.progress);
    }
}
