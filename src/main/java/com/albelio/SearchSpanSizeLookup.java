package com.albelio;

import android.support.v7.widget.GridLayoutManager;

final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchResult owner;
    SearchSpanSizeLookup(SearchResult result) {
        owner = result;
    }
    @Override
    public int getSpanSize(int pos) {
        // Items whose adapter.getItemViewType value is 2 or 3 take two spans; all others take one.
        return owner.adapter.getItemViewType(pos) != 2
                && owner.adapter.getItemViewType(pos) != 3 ? 1 : 2;
    }
}
