package com.albelio;

/**
 * Posted by SearchScrollListener to fetch the next page of search results. It appends the loading
 * placeholder row, tells the adapter, advances page and then calls loadResults().
 */
final class LoadMoreRunnable implements Runnable {
    final SearchScrollListener scrollListener;
    LoadMoreRunnable(SearchScrollListener listener) {
        this.scrollListener = listener;
    }
    @Override
    public void run() {
        scrollListener.owner.results.add(scrollListener.owner.loadingItem);
        scrollListener.owner.adapter.notifyItemInserted(scrollListener.owner.results.size() - 1);
        scrollListener.owner.page = scrollListener.owner.page + 1;
        scrollListener.owner.loadResults();
    }
}
