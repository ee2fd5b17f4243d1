/*
 * Stand-in for Google Mobile Ads' RewardedVideoAdListener (ads are not rebuilt).
 */
package com.google.android.gms.ads.reward;

public interface c {
    /** onRewardedVideoAdLoaded */
    void a();

    /** onRewarded */
    void a(a_2 reward);

    /** onRewardedVideoAdOpened */
    void b();

    /** onRewardedVideoStarted */
    void c();

    /** onRewardedVideoAdClosed */
    void d();

    /** onRewardedVideoAdLeftApplication */
    void e();

    /** onRewardedVideoCompleted */
    void f();

    /** onRewardedVideoAdFailedToLoad(errorCode) */
    void a(int errorCode);
}
