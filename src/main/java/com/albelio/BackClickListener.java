/*
 * Click handler that forwards every click on its view to the owning SearchResult's
 * onBackPressed().
 */
package com.albelio;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final SearchResult owner;
    BackClickListener(SearchResult result) {
        owner = result;
    }
    @Override
    public void onClick(View view) {
        owner.onBackPressed();
    }
}
