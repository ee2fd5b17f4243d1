package com.albelio.fragment;

final class WallpaperListResponseHandler extends com.e.a.a.ac {
    final FragmentWallpaperList wallpaperList;

    WallpaperListResponseHandler(
            final FragmentWallpaperList wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    @Override
    public final void a(String content) {
        wallpaperList.parseWallpapers(content);
    }

    @Override
    public final void a(int statusCode, Throwable error) {
        com.google.a.a.a.a.a.a_2.a(error);
        this.wallpaperList.serverStatus = statusCode;
        this.wallpaperList.pageNumber = this.wallpaperList.pageNumber - 1;
        if (this.wallpaperList.items.contains(
                FragmentWallpaperList.LOADING_ITEM)) {
            this.wallpaperList.items.remove(
                    FragmentWallpaperList.LOADING_ITEM);
            this.wallpaperList.adapter.notifyItemRemoved(
                    this.wallpaperList.items.size());
        }
    }

    @Override
    public final void d() {
        super.d();
        this.wallpaperList.showEmptyState();
    }
}
