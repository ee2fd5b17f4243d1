/*
 * Stand-in for Audience Network's CacheFlag (ads are not rebuilt).
 */
package com.facebook.ads;

public enum CacheFlag {
    NONE
}
