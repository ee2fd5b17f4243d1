/*
 * Search submit handler for SearchResult. A non-empty query replaces the current one, clears the
 * results and count, shows progress, loads page 1 and takes focus from the search view. An empty
 * query does nothing.
 */
package com.albelio;

import android.view.View;

import com.miguelcatalan.materialsearchview.OnQueryTextListener;

final class SearchTextSubmitListener implements OnQueryTextListener {
    final SearchResult owner;
    SearchTextSubmitListener(SearchResult result) {
        owner = result;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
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
        return false;
    }
}
