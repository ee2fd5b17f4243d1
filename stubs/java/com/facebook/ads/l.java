/*
 * Stand-in for Audience Network's AdSettings (ads are not rebuilt): test devices are kept.
 */
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class l {
    static final List<String> testDevices = new ArrayList<>();

    /** addTestDevice */
    public static void a(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
