/*
 * Hides the fragment's tooltip, then opens the shown wallpaper in FullScreenImageActivity.
 */
package com.albelio.fragment;

import android.content.Intent;
import android.view.View;

import com.albelio.FullScreenImageActivity;

final class DetailsFullScreenClickListener implements View.OnClickListener {
    final FragmentWallpaperDetails fragment;

    DetailsFullScreenClickListener(final FragmentWallpaperDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideToolTip();
        Intent intent = new Intent(this.fragment.getActivity(), FullScreenImageActivity.class);
        // putExtra accepts the model only because its type is Parcelable or Serializable, and the
        // receiver reads it back under the key "model".
        intent.putExtra("model", this.fragment.wallpaper);
        this.fragment.startActivity(intent);
    }
}
