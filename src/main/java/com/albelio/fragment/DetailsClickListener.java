package com.albelio.fragment;

import android.view.View;

import com.albelio.utility.WallpaperDownloadUtils;

/**
 * Starts the wallpaper download only when checkStoragePermission passes; the returned task is kept in
 * downloadTask.
 */
final class DetailsClickListener implements android.view.View.OnClickListener {
    final FragmentWallpaperDetails details;

    DetailsClickListener(FragmentWallpaperDetails fragment) {
        this.details = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (FragmentWallpaperDetails.checkStoragePermission(this.details, this.details.getActivity(), 1)) {
            this.details.downloadTask = WallpaperDownloadUtils.download(this.details.getActivity(), this.details.wallpaper, 1, this.details.imageListener);
        }
    }
}
