/*
 * Stand-in for Audience Network's controller listener of the InterstitialAd (ads are not
 * rebuilt): passes the controller's error on to the ad's listener.
 */
package com.facebook.ads;

public class z {
    final InterstitialAd ad;

    public z(InterstitialAd ad) {
        this.ad = ad;
    }

    /** the load or the show failed */
    public void a(AdError error) {
        ad.g_3.onError(ad, error);
    }
}
