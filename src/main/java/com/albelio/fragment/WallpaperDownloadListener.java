/*
 * Receives download callbacks for the details fragment and keeps its download button and progress
 * bar in step. onStart swaps the button for the progress bar, onProgress forwards values, and
 * success or failure swap them back. On success it also clears downloadTask, records the download,
 * reloads the image view from the saved file and stores the wallpaper as downloaded.
 */
package com.albelio.fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.DownloadCallback;
import com.albelio.utility.WallpaperDownloadUtils;
import com.albelio.utility.ApiRequests;

import java.io.File;

final class WallpaperDownloadListener implements DownloadCallback {
    final FragmentWallpaperDetails fragment;

    WallpaperDownloadListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        this.fragment.downloadButton.setEnabled(false);
        // 0 and 8 are View.VISIBLE and View.GONE, so the progress bar takes the button's place in
        // the layout.
        this.fragment.downloadProgress.setVisibility(0);
        this.fragment.downloadProgress.setProgress(0.0f);
        this.fragment.downloadButton.setVisibility(8);
    }

    @Override
    public final void onProgress(int progress) {
        new StringBuilder().append(progress);
        // The update is posted through runOnUiThread so the view changes on the UI thread
        // whichever thread reports progress.
        this.fragment.getActivity().runOnUiThread(
                new DownloadProgressRunnable(this, progress));
    }

    @Override
    public final void onSuccess() {
        this.fragment.downloadTask = null;
        this.fragment.downloadButton.setEnabled(true);
        this.fragment.downloadProgress.setVisibility(8);
        this.fragment.downloadButton.setVisibility(0);
        this.fragment.updateActionButtons();
        ApiRequests.recordDownload(this.fragment.wallpaper.id);
        File wallpaperFile = WallpaperDownloadUtils.getWallpaperFile(
                WallpaperDownloadUtils.guessFileName(this.fragment.wallpaper.thumbOriginal));
        // The image reloads only if the file exists and the view is present. GIF animation is
        // turned off, and the current drawable serves as the placeholder so the old picture stays
        // until the new one loads.
        if (wallpaperFile != null && wallpaperFile.exists() && this.fragment.wallpaperImage != null) {
            Glide.with(this.fragment.getActivity()).load(wallpaperFile).apply(
                    new RequestOptions().centerCrop().set(GifOptions.DISABLE_ANIMATION, true).placeholder(
                            this.fragment.wallpaperImage.getDrawable())).into(
                    this.fragment.wallpaperImage);
        }
        this.fragment.favoriteManager.insertDownloaded(this.fragment.wallpaper);
    }

    @Override
    public final void onFailure() {
        this.fragment.downloadButton.setEnabled(true);
        this.fragment.downloadProgress.setVisibility(8);
        this.fragment.downloadButton.setVisibility(0);
        CommonUtils.showToast(this.fragment.getActivity(), "Failed to save");
    }
}
