/*
 * Appends the loading placeholder at the end of the list, tells the adapter about it, then moves
 * to the next page and loads it; parseWallpapers removes the placeholder when the response
 * arrives.
 */
package com.albelio.fragment;

final class LoadMoreRunnable implements Runnable {
    final WallpaperScrollListener scrollListener;

    LoadMoreRunnable(WallpaperScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        scrollListener.list.items.add(FragmentWallpaperList.LOADING_ITEM);
        scrollListener.list.adapter.notifyItemInserted(scrollListener.list.items.size() - 1);
        scrollListener.list.pageNumber = scrollListener.list.pageNumber + 1;
        scrollListener.list.loadPage();
    }
}
