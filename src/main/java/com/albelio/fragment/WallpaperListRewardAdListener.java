package com.albelio.fragment;

import com.albelio.utility.CommonUtils;

/**
 * Forwards reward ad callbacks to FragmentWallpaperList; the empty callbacks leave the fragment
 * untouched.
 */
final class WallpaperListRewardAdListener implements com.google.android.gms.ads.reward.c {
    final FragmentWallpaperList wallpaperList;

    WallpaperListRewardAdListener(
            final FragmentWallpaperList wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    @Override
    public void a() {
        FragmentWallpaperList.resetRewardState(
                wallpaperList);
        // The video is shown only while the progress dialog is still up, so a user who has already
        // left it is not interrupted.
        if (wallpaperList.progressDialog != null && wallpaperList.progressDialog.isShowing()) {
            wallpaperList.progressDialog.dismiss();
            wallpaperList.rewardedVideoAd.show();
        }
    }

    @Override
    public void a(com.google.android.gms.ads.reward.a_2 rewardItem) {
        FragmentWallpaperList.grantReward(
                wallpaperList);
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        if (wallpaperList.rewardUnlocked) {
            FragmentWallpaperList.hideRewardDialog(
                    wallpaperList);
        }
        // The next ad is reloaded every time, whether or not a reward was unlocked.
        wallpaperList.loadRewardAd(false);
    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void a(int i2) {
        FragmentWallpaperList.resetRewardState(
                wallpaperList);
        FragmentWallpaperList.hideRewardDialog(
                wallpaperList);
        // The toast appears only if the user is still waiting on the progress dialog.
        if (wallpaperList.progressDialog != null && wallpaperList.progressDialog.isShowing()) {
            CommonUtils.showToast(wallpaperList.getActivity(),
                    "Failed to load reward video");
        }
    }
}
