/*
 * Handles rewarded video events for the wallpaper list. When an ad loads, it resets the reward
 * state and plays the ad only if the progress dialog is still showing; earning the reward calls
 * grantReward. Closing the ad hides the reward dialog when the reward was unlocked, then loads
 * another ad. A load failure resets state, hides the dialog and shows a toast only if the progress
 * dialog was up.
 */
package com.albelio.fragment;

import com.albelio.utility.CommonUtils;

final class WallpaperListRewardAdListener implements com.google.android.gms.ads.reward.RewardedVideoAdListener {
    final FragmentWallpaperList wallpaperList;

    WallpaperListRewardAdListener(
            final FragmentWallpaperList wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        FragmentWallpaperList.resetRewardState(
                wallpaperList);
        // If the dialog is no longer showing, the ad stays loaded and is not shown here.
        if (wallpaperList.progressDialog != null && wallpaperList.progressDialog.isShowing()) {
            wallpaperList.progressDialog.dismiss();
            wallpaperList.rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
        FragmentWallpaperList.grantReward(
                wallpaperList);
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (wallpaperList.rewardUnlocked) {
            FragmentWallpaperList.hideRewardDialog(
                    wallpaperList);
        }
        // Runs after every close, whether or not a reward was earned.
        wallpaperList.loadRewardAd(false);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i2) {
        FragmentWallpaperList.resetRewardState(
                wallpaperList);
        FragmentWallpaperList.hideRewardDialog(
                wallpaperList);
        if (wallpaperList.progressDialog != null && wallpaperList.progressDialog.isShowing()) {
            CommonUtils.showToast(wallpaperList.getActivity(),
                    "Failed to load reward video");
        }
    }
}
