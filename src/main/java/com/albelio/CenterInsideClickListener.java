/*
 * Scale-button handler for SetAsWallpaper that fits the whole image inside its view. In crop mode
 * it fixes the crop frame with ratio 0.0; otherwise it turns zooming off on the device preview.
 */
package com.albelio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

final class CenterInsideClickListener implements View.OnClickListener {
    final SetAsWallpaper owner;
    CenterInsideClickListener(SetAsWallpaper wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void onClick(View view) {
        // Kept so InitClickListener and ReloadClickListener can replay this choice with
        // performClick(); the view must be a Button.
        owner.selectedScaleButton = (Button) view;
        if (owner.mode == SetAsWallpaper.CROP_MODE) {
            owner.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            owner.cropView.setFreeMode(false);
            owner.cropView.setCropRatio(0.0f);
        } else {
            owner.deviceView.setZoomable(false);
            owner.deviceView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }
}
