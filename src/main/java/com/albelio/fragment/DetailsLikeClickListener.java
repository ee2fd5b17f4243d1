/*
 * Toggles whether the shown wallpaper is liked, updating the local store and reporting the change
 * through ApiRequests. The liked flag is fixed when the listener is built, so it must match the
 * wallpaper's current state for the toggle to go the right way.
 */
package com.albelio.fragment;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.wallking.hd.wallpapers.R;
import com.albelio.utility.ApiRequests;

final class DetailsLikeClickListener implements View.OnClickListener {
    final FragmentWallpaperDetails fragment;
    final boolean liked;

    DetailsLikeClickListener(final FragmentWallpaperDetails fragment, final boolean liked) {
        this.fragment = fragment;
        this.liked = liked;
    }

    @Override
    public final void onClick(View v) {
        if (this.liked) {
            this.fragment.favoriteManager.removeLiked(this.fragment.wallpaper.id);
            ApiRequests.recordUnlike(this.fragment.wallpaper.id);
        } else {
            this.fragment.favoriteManager.insertLiked(this.fragment.wallpaper);
            ApiRequests.recordLike(this.fragment.wallpaper.id);
            // Only adding a like shows this snackbar, and its CHECK action opens the likes
            // collection.
            Snackbar.make(this.fragment.getActivity().findViewById(android.R.id.content),
                    "Added wallpaper to your likes", Snackbar.LENGTH_LONG).setAction("CHECK",
                    new DetailsLikeCheckListener(this)).setActionTextColor(
                    android.support.v4.content.ContextCompat.getColor(
                    this.fragment.getActivity(), R.color.yellow)).show();
        }
        // Runs after either branch so the button reflects the new state.
        this.fragment.updateLikeButton();
    }
}
