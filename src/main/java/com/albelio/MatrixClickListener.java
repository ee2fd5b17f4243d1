/*
 * Scale-button handler for SetAsWallpaper that gives free control. In crop mode the crop frame
 * becomes free-form over a centered image; otherwise the device preview becomes zoomable with
 * MATRIX scaling.
 */
package com.albelio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

final class MatrixClickListener implements View.OnClickListener {
    final SetAsWallpaper owner;
    MatrixClickListener(SetAsWallpaper wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void onClick(View view) {
        owner.selectedScaleButton = (Button) view;
        if (owner.mode == SetAsWallpaper.CROP_MODE) {
            owner.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            owner.cropView.setFreeMode(true);
        } else {
            owner.deviceView.setZoomable(true);
            owner.deviceView.setScaleType(ImageView.ScaleType.MATRIX);
        }
    }
}
