/*
 * Retry handler for SearchResult. It shows the progress bar, empties the results and the loaded
 * count, refreshes the adapter and reloads from page 1.
 */
package com.albelio;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final SearchResult owner;
    RetryClickListener(SearchResult result) {
        owner = result;
    }
    @Override
    public void onClick(View view) {
        owner.progressBar.setVisibility(View.VISIBLE);
        owner.results.clear();
        owner.loadedCount = 0;
        owner.adapter.notifyDataSetChanged();
        owner.page = 1;
        owner.loadResults();
    }
}
