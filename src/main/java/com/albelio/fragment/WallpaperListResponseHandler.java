/*
 * On success, passes the wallpaper list reply to parseWallpapers. On failure, it stores the status
 * code, steps pageNumber back by one and removes the loading placeholder. onFinish runs after
 * either path and calls showEmptyState.
 */
package com.albelio.fragment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.loopj.android.http.TextHttpResponseHandler;

final class WallpaperListResponseHandler extends TextHttpResponseHandler {
    final FragmentWallpaperList wallpaperList;

    WallpaperListResponseHandler(
            final FragmentWallpaperList wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    @Override
    public final void onSuccess(String content) {
        wallpaperList.parseWallpapers(content);
    }

    @Override
    public final void onFailure(int statusCode, Throwable error) {
        ThrowableExtension.printStackTrace(error);
        this.wallpaperList.serverStatus = statusCode;
        this.wallpaperList.pageNumber = this.wallpaperList.pageNumber - 1;
        if (this.wallpaperList.items.contains(
                FragmentWallpaperList.LOADING_ITEM)) {
            this.wallpaperList.items.remove(
                    FragmentWallpaperList.LOADING_ITEM);
            // After removal, the list size equals the placeholder's old index only when the
            // placeholder was the last item.
            this.wallpaperList.adapter.notifyItemRemoved(
                    this.wallpaperList.items.size());
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.wallpaperList.showEmptyState();
    }
}
