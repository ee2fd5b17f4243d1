/*
 * Click handler that switches SetAsWallpaper to fit mode through applyFitMode, then clicks the
 * last chosen scale button again to reapply its scaling.
 */
package com.albelio;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    final SetAsWallpaper owner;
    ReloadClickListener(SetAsWallpaper wallpaper) {
        this.owner = wallpaper;
    }
    @Override
    public void onClick(View view) {
        SetAsWallpaper.applyFitMode(owner);
        owner.selectedScaleButton.performClick();
    }
}
