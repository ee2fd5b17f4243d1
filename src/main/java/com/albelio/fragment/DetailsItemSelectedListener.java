package com.albelio.fragment;

import com.albelio.BaseActivity;
import com.albelio.WallpaperDetailsActivity;
import com.albelio.adapter.OnWallpaperClickListener;
import com.albelio.model.ModelWallpaper;

final class DetailsItemSelectedListener
        implements OnWallpaperClickListener {
    final FragmentWallpaperDetails fragment;

    DetailsItemSelectedListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWallpaperClick(int position) {
        // position indexes similarWallpapers directly, so it must be a valid index in that list.
        WallpaperDetailsActivity.addSelectedWallpaper(
                (ModelWallpaper) this.fragment.similarWallpapers.get(position));
        BaseActivity.openWallpaperDetails(this.fragment.getActivity());
        // State 4 collapses this fragment's bottom sheet after the new details screen is opened.
        this.fragment.bottomSheet.setState(4);
    }
}
