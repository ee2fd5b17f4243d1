/*
 * Stand-in for Google Analytics' indexed parameter names (analytics is not rebuilt).
 */
package com.google.android.gms.analytics;

public class m {
    /** the key with its index, e.g. "&pr" and 2 give "&pr2" */
    public static String a(String key, int index) {
        return key + index;
    }
}
