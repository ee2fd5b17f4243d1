/*
 * Holds the views of one native ad row in the wallpaper list.
 * WallpaperListAdapter.onBindViewHolder picks an ad, fills these views and reveals the container,
 * and this holder starts no ad load of its own.
 */
package com.albelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.wallking.hd.wallpapers.R;

class AdViewHolder extends RecyclerView.ViewHolder {
    private final String TAG = AdViewHolder.class.getSimpleName();
    View container;
    MediaView mediaView;
    AdIconView adIcon;
    TextView titleView;
    TextView socialContextView;
    TextView sponsoredLabel;
    Button ctaButton;
    LinearLayout adChoicesContainer;
    /**
     * Ads already handed to this holder, keyed by adapter position, so rebinding the same position
     * reuses its ad instead of drawing another from the manager; the cache lives per holder, not
     * per adapter.
     */
    SparseArray<NativeAd> adCache = new SparseArray<>();
    final WallpaperListAdapter adapter;


    public AdViewHolder(WallpaperListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        container = view.findViewById(R.id.layoutFbNativeContainer);
        adIcon = view.findViewById(R.id.native_ad_icon);
        titleView = view.findViewById(R.id.native_ad_title);
        mediaView = view.findViewById(R.id.native_ad_media);
        socialContextView = view.findViewById(R.id.native_ad_social_context);
        ctaButton = view.findViewById(R.id.native_ad_call_to_action);
        sponsoredLabel = view.findViewById(R.id.sponsored_label);
        adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        container.setVisibility(View.INVISIBLE);
    }
}
