package com.albelio.fragment;

import android.support.v7.widget.RecyclerView;

import com.albelio.MainActivity;

final class CategoriesScrollListener extends RecyclerView.OnScrollListener {
    final FragmentCategories fragment;

    CategoriesScrollListener(final FragmentCategories fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // Nothing fires until loaded is set. requested and failed flip in opposite directions, so
        // each direction notifies MainActivity once per change. A dy of zero counts as upward. The
        // demo screen CustomTabExample2 has no bottom bar.
        if (dy > 0) {
            if (fragment.loaded && !fragment.requested) {
                if (this.fragment.getActivity() instanceof MainActivity)
                    ((MainActivity) this.fragment.getActivity()).hideBottomBar();
                fragment.requested = true;
                fragment.failed = false;
            }
        } else if (fragment.loaded && !fragment.failed) {
            if (this.fragment.getActivity() instanceof MainActivity)
                ((MainActivity) this.fragment.getActivity()).showBottomBar();
            fragment.failed = true;
            fragment.requested = false;
        }
    }
}
