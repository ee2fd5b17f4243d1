package com.albelio;

// Puts the current query back into the search view.
final class ResetSearchViewRunnable implements Runnable {
    final SearchResult owner;
    ResetSearchViewRunnable(SearchResult result) {
        owner = result;
    }
    @Override
    public void run() {
        owner.searchView.a(false, false);
        // With false the query text is restored without being submitted again.
        owner.searchView.setQuery(owner.query, false);
    }
}
