/*
 * Opens the promo's thumbMedium URL through CommonUtils.openUrl when the promo header's button
 * area is tapped.
 */
package com.albelio.adapter;

import android.view.View;

import com.albelio.model.ModelImageUrls;
import com.albelio.utility.CommonUtils;

final class PromoClickListener implements View.OnClickListener {
    /**
     * The promo captured when the header was built, so later banner changes do not reach this
     * listener.
     */
    final ModelImageUrls category;
    final PromoHeaderViewHolder holder;
    final WallpaperListAdapter adapter;

    PromoClickListener(PromoHeaderViewHolder promoHeaderViewHolder, WallpaperListAdapter wallpaperListAdapter, ModelImageUrls modelImageUrl) {
        this.holder = promoHeaderViewHolder;
        this.adapter = wallpaperListAdapter;
        this.category = modelImageUrl;
    }

    @Override
    public final void onClick(View view) {
        CommonUtils.openUrl(holder.adapter.context, category.thumbMedium);
    }
}
