/*
 * On pull-to-refresh, empties the shared category list and tells the adapter, so old rows vanish
 * before loadCategories fetches fresh ones.
 */
package com.albelio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class CategoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FragmentCategories fragment;

    CategoriesRefreshListener(final FragmentCategories fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.categories.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.loadCategories();
    }
}
