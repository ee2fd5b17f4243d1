/*
 * Holds a wallpaper tile's image and the placeholder behind it; binding gives both the same 9:16
 * size and sets the click listener on the image.
 */
package com.albelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.wallking.hd.wallpapers.R;

final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    ImageView wallpaperImage;
    ImageView placeholderBg;
    final WallpaperListAdapter adapter;

    public WallpaperViewHolder(WallpaperListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        wallpaperImage = view.findViewById(R.id.imgWallpaperList);
        placeholderBg = view.findViewById(R.id.imgPlaceholderBg);
    }
}
