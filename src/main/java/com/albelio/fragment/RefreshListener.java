/*
 * Handles pull-to-refresh: local lists only stop the spinner, as onResume reloads them, while
 * remote lists are emptied, their counters reset and page 1 requested again.
 */
package com.albelio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentWallpaperList list;

    RefreshListener(FragmentWallpaperList list) {
        this.list = list;
    }

    @Override
    public final void onRefresh() {
        if (list.isLocalList()) {
            list.swipeRefresh.setRefreshing(false);
        } else {
            list.items.clear();
            list.loadedCount = 0;
            list.adapter.notifyDataSetChanged();
            list.pageNumber = 1;
            list.loadPage();
        }
    }
}
