/*
 * Callback that receives the adapter position of a tapped wallpaper.
 */
package com.albelio.adapter;

public interface OnWallpaperClickListener {
    void onWallpaperClick(int i);
}
