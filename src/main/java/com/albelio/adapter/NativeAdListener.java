/*
 * Fills a category ad row once its banner ad has loaded. It copies the ad's text into the holder's
 * views, adds an AdChoicesView, registers the container and icon for interaction, then reveals the
 * row.
 */
package com.albelio.adapter;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for one AdCategoryViewHolder. onAdLoaded() fills and reveals the row. onError(),
 * which receives a value named adError, is empty, so the row stays invisible
 * after it.
 */
final class NativeAdListener implements com.facebook.ads.NativeAdListener {
    final AdCategoryViewHolder holder;
    final CategoryAdapter adapter;

    NativeAdListener(AdCategoryViewHolder holder, CategoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        if(holder.nativeAd != null) {
            holder.nativeAd.a.s();
        }
        // Values are read from holder.nativeAd, the ad this holder loaded, not from the ad
        // argument.
        holder.titleView.setText(holder.nativeAd.a.f());
        holder.socialContextView.setText(holder.nativeAd.a.h());
        holder.ctaButton.setText(holder.nativeAd.a.g());
        holder.sponsoredLabel.setText(holder.nativeAd.a.i());
        AdChoicesView adChoicesView = new AdChoicesView(holder.adapter.context, holder.nativeAd);
        holder.adChoicesContainer.addView(adChoicesView);
        List clickableViewsViews = new ArrayList();
        clickableViewsViews.add(holder.titleView);
        clickableViewsViews.add(holder.ctaButton);
        // The title, the button and the whole container all respond to taps.
        clickableViewsViews.add(holder.nativeContainer);
        holder.nativeAd.registerViewForInteraction(holder.nativeContainer, holder.adIcon, clickableViewsViews);
        // Shown only after every view is filled, so a half-filled row is never visible.
        holder.nativeContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }
}
