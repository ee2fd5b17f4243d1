/*
 * Click handler for SetAsWallpaper that sets the image at imagePath as the wallpaper. In crop mode
 * it goes through the crop view, otherwise through the device preview, so the framing chosen there
 * is the one used.
 */
package com.albelio;

import android.view.View;

import com.albelio.wallpapermanager.WallpaperSetter;

import java.io.File;

final class SetWallpaperClickListener implements View.OnClickListener {
    final SetAsWallpaper owner;
    SetWallpaperClickListener(SetAsWallpaper wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void onClick(View view) {
        if (owner.mode == SetAsWallpaper.CROP_MODE)
            WallpaperSetter.setWallpaperFromCrop(owner,
                    new File(owner.imagePath),
                    owner.cropView);
        else
            WallpaperSetter.setWallpaperFromDevice(owner,
                    new File(owner.imagePath),
                    owner.deviceView);
    }
}
