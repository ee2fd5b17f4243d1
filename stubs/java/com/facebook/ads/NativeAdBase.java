/*
 * Stand-in for Audience Network's NativeAdBase (ads are not rebuilt): the part the native ads share.
 * No load is ever filled here, so the ad's texts stay empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements b_2 {
    final Context context;
    final String placementId;
    /** the ad's data and the views registered for it */
    public final Data a;

    NativeAdBase(Context context, String placementId, Data data) {
        this.context = context;
        this.placementId = placementId;
        this.a = data;
    }

    /** The ad's texts and its registered views. */
    public static final class Data {
        String advertiserName;
        String socialContext;
        String callToAction;
        String sponsoredLabel;
        final List<View> registered = new ArrayList<>();

        /** getAdvertiserName */
        public String f() {
            return advertiserName;
        }

        /** getAdSocialContext */
        public String h() {
            return socialContext;
        }

        /** getAdCallToAction */
        public String g() {
            return callToAction;
        }

        /** getSponsoredTranslation */
        public String i() {
            return sponsoredLabel;
        }

        /** registerViewForInteraction(container, mediaView, clickables) */
        public void a(View container, MediaView mediaView, List<View> clickables) {
            register(container, clickables);
        }

        void register(View container, List<View> clickables) {
            s();
            registered.add(container);
            registered.addAll(clickables);
        }

        /** unregisterView */
        public void s() {
            registered.clear();
        }
    }
}
