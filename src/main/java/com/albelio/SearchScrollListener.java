/*
 * Scroll listener for SearchResult's grid that starts loading the next page of search results near
 * the end of the list. Nothing happens while the network is unavailable.
 */
package com.albelio;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.albelio.utility.CommonUtils;

final class SearchScrollListener extends RecyclerView.OnScrollListener {
    final SearchResult owner;
    final GridLayoutManager layoutManager;
    SearchScrollListener(SearchResult result, GridLayoutManager manager) {
        owner = result;
        layoutManager = manager;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (CommonUtils.isNetworkAvailable(owner)) {
            owner.totalItemCount = layoutManager.getItemCount();
            owner.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // A load starts only when none is running and the last visible position plus
            // visibleThreshold reaches the item count. With 40 items and a threshold of 5,
            // position 35 triggers it.
            if (owner.isLoading || owner.totalItemCount > owner.lastVisibleItem + owner.visibleThreshold)
                return;
            if (owner.loadedCount >= owner.totalCount)
                owner.isLoading = false;
            else {
                owner.isLoading = true;
                // isLoading is set before posting so later scroll events return early until
                // SearchResponseHandler clears it. Once loadedCount reaches totalCount, no more
                // requests are made.
                recyclerView.post(new LoadMoreRunnable(this));
            }
        }
    }
}
