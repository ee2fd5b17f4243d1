/*
 * Focus handler that shows SearchResult's search overlay while the watched view has focus. Once
 * focus is lost it hides the overlay so it takes no layout space.
 */
package com.albelio;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final SearchResult owner;
    SearchFocusListener(SearchResult result) {
        owner = result;
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            owner.searchOverlay.setVisibility(View.VISIBLE);
        else
            owner.searchOverlay.setVisibility(View.GONE);
    }
}
