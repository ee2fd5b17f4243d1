/*
 * Stand-in for Google Mobile Ads' AdRequest (ads are not rebuilt): nothing is requested with it,
 * so its test devices are not kept.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
