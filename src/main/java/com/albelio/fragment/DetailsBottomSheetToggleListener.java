/*
 * Toggles the bottom sheet on click: collapsed (4) becomes expanded (3), and expanded becomes
 * collapsed. In any other state, such as mid-drag, the click does nothing.
 */
package com.albelio.fragment;

import android.view.View;

final class DetailsBottomSheetToggleListener
        implements View.OnClickListener {
    final FragmentWallpaperDetails fragment;

    DetailsBottomSheetToggleListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.bottomSheet.mState == 4) {
            this.fragment.bottomSheet.setState(3);
        } else if (this.fragment.bottomSheet.mState == 3) {
            this.fragment.bottomSheet.setState(4);
        }
    }
}
