/*
 * Feeds the wallpaper grid with four row kinds, chosen by each ModelWallpaper's viewType:
 * wallpaper tiles (1), a loading row (2), native ad rows (3) and a promo header (4). The
 * constructor sets up a NativeAdsManager for the listing placement, starts its loading and hooks
 * an AdLoadedListener whose onAdsLoaded() rebinds every row. Ad rows draw ads from the manager in
 * round robin and keep them per position in their holder's adCache. Wallpaper tiles load
 * thumbnails through a shared Glide RequestManager and report taps to the public listener field.
 */
package com.albelio.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.aw;
import com.facebook.ads.internal.q_2;
import com.facebook.ads.internal.r.i;
import com.wallking.hd.wallpapers.R;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.CommonUtils;
import com.albelio.utility.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperListAdapter extends RecyclerView.Adapter {
    public OnWallpaperClickListener listener;
    Context context;
    ArrayList items;
    NativeAdsManager nativeAdManager;
    RequestManager requestManager;
    PreferenceHelper preferences;
    private int imageWidth;

    public WallpaperListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.preferences = new PreferenceHelper(context);
        int screenWidth = CommonUtils.getScreenWidth(context);
        int margin = CommonUtils.dpToPx(5, context);
        // Half the screen width less a 5dp gap, rounded down by integer division.
        imageWidth = (screenWidth - margin) / 2;
        requestManager = Glide.with(context);
        nativeAdManager = new NativeAdsManager(context, context.getString(R.string.ad_native_facebook_listing));
        NativeAdsManager manager = nativeAdManager;
        NativeAdBase.MediaCacheFlag cacheFlag = NativeAdBase.MediaCacheFlag.ALL;
        i adType = i.NATIVE_UNKNOWN;
        // The ad count passed to the new q_2 is read from the manager's own d field.
        int adCount = nativeAdManager.d;
        // An existing h has q_2.b() called before h is replaced below.
        if (manager.h != null) {
            q_2.b();
        }
        manager.h = new q_2(manager.b, manager.c, adType, NativeAdsManager.a, adCount);
        // When manager.i is set, the new instance's a is cleared and its c_3 callback is removed
        // from b before loading starts.
        if (manager.i) {
            q_2 impl = manager.h;
            impl.a = false;
            impl.b.removeCallbacks(impl.c_3);
        }
        // d_3 is given an aw built from the manager and the ALL cache flag set above.
        manager.h.d_3 = new aw(manager, cacheFlag);
        q_2 impl2 = manager.h;
        impl2.a();
        nativeAdManager.g_3 = new AdLoadedListener(this);
    }

    @Override
    public final int getItemViewType(int position) {
        // Each known type maps to itself; any other value becomes -1, for which onCreateViewHolder
        // returns null.
        if (((ModelWallpaper) items.get(position)).viewType == 2) {
            return 2;
        } else if (((ModelWallpaper) items.get(position)).viewType == 3) {
            return 3;
        } else if (((ModelWallpaper) items.get(position)).viewType == 1) {
            return 1;
        } else if (((ModelWallpaper) items.get(position)).viewType == 4) {
            return 4;
        } else {
            return -1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(this, view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.native_ad_facebook, parent, false);
            return new AdViewHolder(this, view);
        } else if (viewType == 1) {
            View view;
            // Tiles use list_item_wallpaper_list_2, whose image is sized by a ratio during bind.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_wallpaper_list_2, parent, false);
            return new WallpaperViewHolder(this, view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_header_promo_ads_new, parent, false);
            // The header's content is fixed when this holder is built, since binding does nothing
            // for type 4.
            return new PromoHeaderViewHolder(this, view);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ConstraintLayout.LayoutParams layoutParams;
        if (holder1.getItemViewType() == 2) {
            // loading row has nothing to bind
        } else if (holder1.getItemViewType() == 3) {
            AdViewHolder nativeAdViewHolder = (AdViewHolder) holder1;
            NativeAd nativeAd = null;
            // Until manager.j is set, the row stays hidden and nativeAd stays null, so nothing
            // below runs.
            if (!nativeAdViewHolder.adapter.nativeAdManager.j) {
                nativeAdViewHolder.container.setVisibility(View.INVISIBLE);
            } else if (nativeAdViewHolder.adCache.size() > 0 && nativeAdViewHolder.adCache.get(position, null) != null) {
                nativeAd = (NativeAd) nativeAdViewHolder.adCache.get(position);
            } else {
                NativeAdsManager nativeAdManager = nativeAdViewHolder.adapter.nativeAdManager;
                // With no ads in e, null is returned; a stored null reads back as missing, so that
                // position asks the manager again on its next bind.
                if (nativeAdManager.e.size() == 0) {
                    nativeAd = null;
                } else {
                    // Round robin: f counts the ads handed out. With 3 loaded ads, indexes 0 to 2
                    // return the originals. Index 3 returns e[0] again, wrapped in a new NativeAd
                    // because index >= size.
                    int index = nativeAdManager.f;
                    nativeAdManager.f = index + 1;
                    nativeAd = (NativeAd) nativeAdManager.e.get(index % nativeAdManager.e.size());
                    if (index >= nativeAdManager.e.size()) {
                        nativeAd = new NativeAd(nativeAd);
                    }
                }
                // Remembered so that rebinding the same position in this holder shows the same ad.
                nativeAdViewHolder.adCache.put(position, nativeAd);
            }
            if (nativeAd != null) {
                // Cleared first so a reused row does not stack several AdChoicesViews.
                nativeAdViewHolder.adChoicesContainer.removeAllViews();
                nativeAdViewHolder.titleView.setText(nativeAd.a.f());
                nativeAdViewHolder.socialContextView.setText(nativeAd.a.h());
                nativeAdViewHolder.ctaButton.setText(nativeAd.a.g());
                nativeAdViewHolder.sponsoredLabel.setText(nativeAd.a.i());
                AdChoicesView adChoicesView = new AdChoicesView(nativeAdViewHolder.adapter.context, nativeAd);
                nativeAdViewHolder.adChoicesContainer.addView(adChoicesView);
                // Only the title and the call-to-action button are passed as clickable views.
                List clickableViewsViews = new ArrayList();
                clickableViewsViews.add(nativeAdViewHolder.titleView);
                clickableViewsViews.add(nativeAdViewHolder.ctaButton);
                View container = nativeAdViewHolder.container;
                MediaView mediaView = nativeAdViewHolder.mediaView;
                AdIconView adIcon = nativeAdViewHolder.adIcon;
                // The media and icon views are set only when they were found in the layout.
                if (mediaView != null) {
                    mediaView.setNativeAd(nativeAd);
                }
                if (adIcon != null) {
                    adIcon.a(nativeAd, false);
                }
                nativeAd.a.a(container, mediaView, clickableViewsViews);
                // Revealed only after every field is filled.
                nativeAdViewHolder.container.setVisibility(View.VISIBLE);
            }
        } else if (holder1.getItemViewType() == 1) {
            WallpaperViewHolder holder = (WallpaperViewHolder) holder1;
            ModelWallpaper wallpaper = (ModelWallpaper) holder.adapter.items.get(position);
            layoutParams = (ConstraintLayout.LayoutParams) holder.wallpaperImage.getLayoutParams();
            // H,9:16 fixes width:height at 9:16 and derives the height from the width, so a
            // 540px-wide tile becomes 960px tall.
            layoutParams.dimensionRatio = "H,9:16";
            holder.wallpaperImage.setLayoutParams(layoutParams);
            // The placeholder gets the same params, so it matches the image's size.
            holder.placeholderBg.setLayoutParams(layoutParams);
            // Loads the thumbnail into the tile; on a reused holder, this new request replaces the
            // image from the earlier row.
            holder.adapter.requestManager.load(wallpaper.thumb).a().apply(new RequestOptions()).into(holder.wallpaperImage);
            // A fresh listener on each bind captures this position.
            holder.wallpaperImage.setOnClickListener(new WallpaperClickListener(holder, position));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
