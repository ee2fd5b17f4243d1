package com.albelio;

import android.view.View;

import com.miguelcatalan.materialsearchview.j;

final class SearchTextSubmitListener implements j {
    final SearchResult owner;
    SearchTextSubmitListener(SearchResult result) {
        owner = result;
    }
    @Override
    public boolean a(String query) {
        // Empty queries are ignored; whitespace-only ones still search.
        if (!query.equals("")) {
            owner.query = query;
            owner.results.clear();
            owner.loadedCount = 0;
            owner.adapter.notifyDataSetChanged();
            owner.progressBar.setVisibility(View.VISIBLE);
            owner.page = 1;
            owner.loadResults();
            owner.searchView.clearFocus();
        }
        // Returns false whether or not a search started.
        return false;
    }
}
