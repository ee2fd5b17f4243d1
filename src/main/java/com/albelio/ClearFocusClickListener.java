/*
 * Click handler that takes input focus away from the owning SearchResult's search view on each
 * click.
 */
package com.albelio;

import android.view.View;

final class ClearFocusClickListener implements View.OnClickListener {
    final SearchResult owner;
    ClearFocusClickListener(SearchResult result) {
        owner = result;
    }
    @Override
    public void onClick(View view) {
        owner.searchView.clearFocus();
    }
}
