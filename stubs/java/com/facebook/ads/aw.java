/*
 * Stand-in for Audience Network's load listener of the NativeAdsManager (ads are not rebuilt):
 * passes the loader's error on to the manager's listener.
 */
package com.facebook.ads;

public class aw {
    final NativeAdsManager manager;

    public aw(NativeAdsManager manager, NativeAdBase.MediaCacheFlag cacheFlag) {
        this.manager = manager;
    }

    /** the load failed */
    public void a(AdError error) {
        manager.g_3.onAdError(error);
    }
}
