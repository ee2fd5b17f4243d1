/*
 * Stand-in for Audience Network's AdSettings (ads are not rebuilt): no ad is requested, so test
 * devices are not kept.
 */
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
