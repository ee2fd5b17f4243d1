/*
 * Scale-button handler for SetAsWallpaper. In crop mode it locks the crop frame to a ratio taken
 * from the point given at construction; otherwise it makes the device preview non-zoomable and
 * center-cropped.
 */
package com.albelio;

import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

final class CropRatioClickListener implements View.OnClickListener {
    final SetAsWallpaper owner;
    final Point point;
    CropRatioClickListener(SetAsWallpaper wallpaper, Point to) {
        owner = wallpaper;
        point = to;
    }
    @Override
    public void onClick(View view) {
        owner.selectedScaleButton = (Button) view;
        if (owner.mode == SetAsWallpaper.CROP_MODE) {
            owner.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            owner.cropView.setFreeMode(false);
            // Twice the width over the height, in float: a point of 1080 by 1920 gives 2160 / 1920
            // = 1.125. A y of 0 gives Infinity or NaN, not an exception.
            owner.cropView.setCropRatio(
                    ((float) (2 * point.x)) / point.y);
        } else {
            owner.deviceView.setZoomable(false);
            owner.deviceView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
