/*
 * Reports a wallpaper tap to the adapter's listener, then calls CommonUtils.onInterstitialTrigger.
 */
package com.albelio.adapter;

import android.view.View;

import com.albelio.utility.CommonUtils;

final class WallpaperClickListener implements View.OnClickListener {
    /**
     * The position is captured at bind time, not looked up at click time.
     */
    final int position;
    final WallpaperViewHolder holder;

    WallpaperClickListener(WallpaperViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onWallpaperClick(position);
        }
        // Runs even when no listener is set.
        CommonUtils.onInterstitialTrigger(holder.adapter.context);
    }
}
