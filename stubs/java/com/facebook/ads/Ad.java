/*
 * Stand-in for Audience Network's Ad (ads are not rebuilt): the type every ad object is passed as.
 */
package com.facebook.ads;

public interface Ad {
}
