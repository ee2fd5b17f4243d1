/*
 * Sizes cells of the two-column grid: positions whose adapter view type is 2, 3 or 4 span both
 * columns, and every other type takes one.
 */
package com.albelio.fragment;

import android.support.v7.widget.GridLayoutManager;

final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FragmentWallpaperList list;

    GridSpanSizeLookup(FragmentWallpaperList list) {
        super();
        this.list = list;
    }

    @Override
    public final int getSpanSize(int position) {
        return list.adapter.getItemViewType(position) != 2
                && list.adapter.getItemViewType(position) != 3
                && list.adapter.getItemViewType(position) != 4 ? 1 : 2;
    }
}
