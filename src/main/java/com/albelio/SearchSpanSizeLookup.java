package com.albelio;

import android.support.v7.widget.dq;

final class SearchSpanSizeLookup extends dq {
    final SearchResult owner;
    SearchSpanSizeLookup(SearchResult result) {
        owner = result;
    }
    @Override
    public int a(int pos) {
        // Items whose adapter.b value is 2 or 3 take two spans; all others take one.
        return owner.adapter.b(pos) != 2
                && owner.adapter.b(pos) != 3 ? 1 : 2;
    }
}
