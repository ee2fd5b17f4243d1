/*
 * Reacts to the details bottom sheet, where 3 and 4 are BottomSheetBehavior's expanded and
 * collapsed states. On expand, the dim overlay starts taking taps, pager swiping stops, and
 * similar wallpapers load if none are loaded yet. On collapse, these changes are reversed.
 */
package com.albelio.fragment;

import com.albelio.WallpaperDetailsActivity;

final class DetailsBottomSheetCallback extends android.support.design.widget.BottomSheetBehavior.BottomSheetCallback {
    final FragmentWallpaperDetails fragment;

    DetailsBottomSheetCallback(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int newState) {
        if (newState == 3) {
            this.fragment.dimView.setClickable(true);
            this.fragment.firstLoad = false;
            ((WallpaperDetailsActivity) this.fragment.getActivity()).setPagingEnabled(false);
            // The fetch runs only while the list is empty, so reopening the sheet keeps the
            // earlier results.
            if (this.fragment.similarWallpapers.isEmpty()) {
                FragmentWallpaperDetails.loadSimilarWallpapers(this.fragment, 20);
            }
        } else if (newState == 4) {
            this.fragment.dimView.setClickable(false);
            this.fragment.firstLoad = true;
            ((WallpaperDetailsActivity) this.fragment.getActivity()).setPagingEnabled(true);
        }
    }

    @Override
    public final void a(float slideOffset) {
        // Between collapsed (0) and expanded (1), an offset of 0.25 makes the dim view 0.25
        // opaque, the up arrow 0.75 and the down arrow 0.25.
        this.fragment.dimView.setAlpha(slideOffset);
        this.fragment.upArrow.setAlpha(1.0f - slideOffset);
        this.fragment.downArrow.setAlpha(slideOffset);
    }
}
