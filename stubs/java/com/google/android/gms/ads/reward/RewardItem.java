/*
 * Stand-in for Google Mobile Ads' RewardItem (ads are not rebuilt; nothing is ever rewarded).
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
