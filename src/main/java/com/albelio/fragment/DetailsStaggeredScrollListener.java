/*
 * Pages the similar-wallpapers grid. On each scroll while the network is up, it sets lastPage to
 * the adapter's item count and maxPages to the first visible position of span 0. When no load is
 * running and that position is within spanCount of the end, it appends emptyModel as a loading
 * row, advances currentPage and requests more. Loading stops once loadedCount reaches
 * similarCount, or while canLoadMore is true.
 */
package com.albelio.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.albelio.utility.CommonUtils;
import com.albelio.utility.WrapStaggeredGridLayoutManager;

final class DetailsStaggeredScrollListener extends RecyclerView.OnScrollListener {
    final FragmentWallpaperDetails fragment;
    final WrapStaggeredGridLayoutManager layoutManager;

    DetailsStaggeredScrollListener(final FragmentWallpaperDetails fragment,
                                   final WrapStaggeredGridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (CommonUtils.isNetworkAvailable(this.fragment.getActivity())) {
            this.fragment.lastPage = this.layoutManager.getItemCount();
            StaggeredGridLayoutManager layoutManager = this.layoutManager;
            // First visible item position of each span.
            int[] iArr = new int[layoutManager.mSpanCount];
            for (int i = 0; i < layoutManager.mSpanCount; i++) {
                StaggeredGridLayoutManager.Span span = layoutManager.mSpans[i];
                // With reverse layout each span is searched from its last view backwards,
                // otherwise from its first view forwards, so each entry is that span's first
                // visible adapter position.
                iArr[i] = span.manager.mReverseLayout ? span.findOneVisiblePosition(
                        span.mViews.size() - 1, -1) : span.findOneVisiblePosition(
                        0, span.mViews.size());
            }
            if (iArr.length > 0) {
                this.fragment.maxPages = iArr[0];
            }
            // For example, with spanCount 2, 40 items and a first visible position of 38 give 40
            // <= 40, so a load may start; at 37 it does not.
            if (!this.fragment.loading &&
                    this.fragment.lastPage <= this.fragment.maxPages +
                            this.fragment.spanCount) {
                if (this.fragment.loadedCount >= this.fragment.similarCount) {
                    this.fragment.loading = false;
                } else if (this.fragment.canLoadMore) {
                    this.fragment.loading = false;
                } else {
                    // loading is set before the request, so later scroll events skip this block
                    // until it is reset.
                    this.fragment.loading = true;
                    this.fragment.similarWallpapers.add(this.fragment.emptyModel);
                    this.fragment.similarAdapter.notifyItemInserted(this.fragment.similarWallpapers.size() - 1);
                    this.fragment.currentPage = this.fragment.currentPage + 1;
                    FragmentWallpaperDetails.loadSimilarWallpapers(this.fragment, 20);
                }
            }
        }
    }

}
