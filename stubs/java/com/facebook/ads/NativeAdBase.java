/*
 * Stand-in for Audience Network's NativeAdBase and its MediaCacheFlag (ads are not rebuilt): the
 * part the native ads share.
 * No load is ever filled here, so the ad has no texts and nothing to register views for.
 */
package com.facebook.ads;

import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    /** the ad's data and the views registered for it */
    public final Data a;

    NativeAdBase(Data data) {
        this.a = data;
    }

    /** which media are cached before the load ends */
    public enum MediaCacheFlag {
        ALL
    }

    /** The ad's texts and its registered views. */
    public static final class Data {

        /** getAdvertiserName */
        public String f() {
            return null;
        }

        /** getAdSocialContext */
        public String h() {
            return null;
        }

        /** getAdCallToAction */
        public String g() {
            return null;
        }

        /** getSponsoredTranslation */
        public String i() {
            return null;
        }

        /** registerViewForInteraction(container, mediaView, clickables) */
        public void a(View container, MediaView mediaView, List<View> clickables) {
        }

        /** unregisterView */
        public void s() {
        }
    }
}
