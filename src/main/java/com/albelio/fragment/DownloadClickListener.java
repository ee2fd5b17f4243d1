package com.albelio.fragment;

import android.view.View;

import com.albelio.utility.WallpaperDownloadUtils;

final class DownloadClickListener implements View.OnClickListener {
    final FragmentWallpaperDetails details;

    DownloadClickListener(FragmentWallpaperDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        // A download starts only when checkStoragePermission returns true; the returned task is kept in
        // details.downloadTask.
        if (FragmentWallpaperDetails.checkStoragePermission(details, details.getActivity(), 2)) {
            details.downloadTask = WallpaperDownloadUtils.download(details.getActivity(),
                    details.wallpaper, 2, details.imageListener);
        }
    }
}
