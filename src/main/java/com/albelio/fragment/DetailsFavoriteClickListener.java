/*
 * Toggles the shown wallpaper's favorite status. The flag is fixed when the listener is built, so
 * the toggle only goes the right way while it matches the current status. Removing is silent,
 * while adding shows a snackbar whose CHECK action opens the collection.
 */
package com.albelio.fragment;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.wallking.hd.wallpapers.R;

final class DetailsFavoriteClickListener implements View.OnClickListener {
    final FragmentWallpaperDetails fragment;
    final boolean favorite;

    DetailsFavoriteClickListener(final FragmentWallpaperDetails fragment, final boolean favorite) {
        this.fragment = fragment;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View v) {
        if (this.favorite) {
            this.fragment.favoriteManager.removeFav(this.fragment.wallpaper.id);
        } else {
            this.fragment.favoriteManager.insertFav(this.fragment.wallpaper);
            Snackbar.make(this.fragment.getActivity().findViewById(android.R.id.content),
                    "Added wallpaper to your favorites", Snackbar.LENGTH_LONG).setAction("CHECK",
                    new DetailsFavoriteCheckListener(this)).setActionTextColor(
                    android.support.v4.content.ContextCompat.getColor(this.fragment.getActivity(),
                            R.color.yellow)).show();
        }
        // Runs after both branches so the button shows the new status.
        this.fragment.updateFavButton();
    }
}
