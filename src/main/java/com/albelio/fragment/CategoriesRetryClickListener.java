/*
 * Shows the refresh spinner, empties the category list and its adapter, then reloads categories;
 * CategoriesResponseHandler.onFinish turns the spinner off again.
 */
package com.albelio.fragment;

import android.view.View;

final class CategoriesRetryClickListener
        implements View.OnClickListener {
    final FragmentCategories fragment;

    CategoriesRetryClickListener(final FragmentCategories fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.swipeRefresh.setRefreshing(true);
        this.fragment.categories.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.loadCategories();
    }
}
