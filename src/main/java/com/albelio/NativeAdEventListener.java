/*
 * Fills WallpaperDetailsActivity's native banner views once the ad has loaded. The title, social
 * context, call-to-action and sponsored label texts are copied in, and an AdChoicesView is added.
 * Title, button and container are then registered as click targets before the container is shown.
 * Load errors are ignored, so the container keeps the visibility it had.
 */
package com.albelio;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

final class NativeAdEventListener implements NativeAdListener {
    final WallpaperDetailsActivity activity;
    NativeAdEventListener(WallpaperDetailsActivity wallpaperDetailsActivity) {
        activity = wallpaperDetailsActivity;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.nativeBannerAd != null)
            activity.nativeBannerAd.a.s();
        activity.adTitle.setText(activity.nativeBannerAd.a.f());
        activity.adSocialContext.setText(activity.nativeBannerAd.a.h());
        activity.adCallToAction.setText(activity.nativeBannerAd.a.g());
        activity.adSponsoredLabel.setText(activity.nativeBannerAd.a.i());
        AdChoicesView adChoicesView = new AdChoicesView(activity, activity.nativeBannerAd);
        activity.adChoicesContainer.addView(adChoicesView);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(activity.adTitle);
        clickableViews.add(activity.adCallToAction);
        clickableViews.add(activity.adContainer);
        // Only these three views react to clicks; the container is passed both as the ad view and
        // as a click target.
        activity.nativeBannerAd.registerViewForInteraction(activity.adContainer, activity.adIconView, clickableViews);
        activity.adContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
