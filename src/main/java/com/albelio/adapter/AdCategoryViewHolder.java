/*
 * Holds one category-list ad row and starts that row's ad load as soon as the holder is built. The
 * constructor finds the row's views and hides the container. It then creates a NativeBannerAd for
 * the placement in the facebook_banner_native_category string, attaches a NativeAdListener and
 * calls loadAd(). That listener later fills these fields and reveals the row.
 */
package com.albelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.wallking.hd.wallpapers.R;

final class AdCategoryViewHolder extends RecyclerView.ViewHolder {
    ViewGroup nativeContainer;
    AdIconView adIcon;
    TextView titleView;
    TextView socialContextView;
    TextView sponsoredLabel;
    RelativeLayout adChoicesContainer;
    Button ctaButton;
    NativeBannerAd nativeAd;
    final CategoryAdapter adapter;

    public AdCategoryViewHolder(final CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nativeContainer = view.findViewById(R.id.layoutFbNativeContainer);
        adIcon = view.findViewById(R.id.native_ad_icon);
        titleView = view.findViewById(R.id.native_ad_title);
        socialContextView = view.findViewById(R.id.native_ad_social_context);
        ctaButton = view.findViewById(R.id.native_ad_call_to_action);
        adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
        // Kept invisible so an ad that has not loaded leaves an empty slot instead of blank ad
        // widgets.
        nativeContainer.setVisibility(View.INVISIBLE);
        // One ad is created per holder, not per bind, so a recycled holder keeps showing the ad it
        // first loaded.
        nativeAd = new NativeBannerAd(adapter.context, adapter.context.getString(R.string.facebook_banner_native_category));
        // The listener is registered first, so it is already in place when loadAd() runs.
        nativeAd.setAdListener(new NativeAdListener(this, adapter));
        nativeAd.loadAd();
    }
}
