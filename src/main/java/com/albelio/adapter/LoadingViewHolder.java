/*
 * Holder for the loading row (viewType 2), which onBindViewHolder leaves untouched.
 */
package com.albelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class LoadingViewHolder extends RecyclerView.ViewHolder {
    final WallpaperListAdapter adapter;

    public LoadingViewHolder(WallpaperListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
