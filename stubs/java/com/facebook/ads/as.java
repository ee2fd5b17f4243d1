/*
 * Stand-in for Audience Network's NativeAdBase.MediaCacheFlag (ads are not rebuilt).
 */
package com.facebook.ads;

public enum as {
    ALL
}
