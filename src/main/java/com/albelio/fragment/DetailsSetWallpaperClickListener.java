/*
 * Opens SetAsWallpaper2 for the shown wallpaper only when checkStoragePermission returns true.
 * Otherwise this listener does nothing more.
 */
package com.albelio.fragment;

import android.content.Intent;
import android.view.View;

import com.albelio.SetAsWallpaper2;

final class DetailsSetWallpaperClickListener implements View.OnClickListener {
    final FragmentWallpaperDetails fragment;

    DetailsSetWallpaperClickListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (FragmentWallpaperDetails.checkStoragePermission(
                this.fragment, this.fragment.getActivity(),
                10025)) {
            Intent intent = new Intent(this.fragment.getActivity(), SetAsWallpaper2.class);
            // The wallpaper goes under the "model" key, the same key
            // DetailsFullScreenClickListener uses.
            intent.putExtra("model", this.fragment.wallpaper);
            this.fragment.startActivity(intent);
        }
    }
}
