/*
 * Click handler that switches SetAsWallpaper to standard mode, then reapplies the last chosen
 * scale button by clicking it again.
 */
package com.albelio;

import android.view.View;

final class InitClickListener implements View.OnClickListener {
    final SetAsWallpaper owner;
    InitClickListener(SetAsWallpaper wallpaper) {
        this.owner = wallpaper;
    }
    @Override
    public void onClick(View view) {
        owner.applyStandardMode();
        owner.selectedScaleButton.performClick();
    }
}
