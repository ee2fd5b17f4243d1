/*
 * Download callback for SetAsWallpaper2 that shows a progress dialog while a wallpaper file is
 * fetched, then applies it. On success it finds the file from a name guessed from the original
 * thumb URL and sets it through the crop or device view that matches the pager page. A missing
 * file or a failed download shows a toast instead. The dialog is created in onStart, so onStart
 * must run first for the later callbacks to close it.
 */
package com.albelio;

import android.webkit.URLUtil;

import carbon.dialog.ProgressDialog;

import com.albelio.utility.CommonUtils;
import com.albelio.utility.DownloadCallback;
import com.albelio.utility.WallpaperDownloadUtils;
import com.albelio.wallpapermanager.WallpaperSetter;

final class WallpaperDownloadCallback implements DownloadCallback {
    /**
     * Held between onStart and onSuccess or onFailure, and set back to null once dismissed.
     */
    private ProgressDialog progressDialog;
    final SetAsWallpaper2 owner;
    WallpaperDownloadCallback(SetAsWallpaper2 wallpaper) {
        owner = wallpaper;
    }
    @Override
    public void onProgress(int progress) {
    }
    @Override
    public void onStart() {
        // The dialog cannot be cancelled, and onProgress never updates it.
        progressDialog = new ProgressDialog(owner);
        progressDialog.setCancelable(false);
        progressDialog.setText("Processing...");
        progressDialog.show();
    }
    @Override
    public void onSuccess() {
        // Here only a showing dialog is dismissed, while onFailure dismisses any non-null one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // With no content disposition or mime type, the name comes from the URL alone, so the file
        // must have been saved under that same name to be found.
        String filename = URLUtil.guessFileName(owner.wallpaperModel.thumbOriginal, null, null);
        owner.localFile = WallpaperDownloadUtils.getWallpaperFile(filename);
        if (owner.localFile != null && owner.localFile.exists()) {
            // pager.mCurItem 0 sets via the crop view and 1 via the device view; other values do nothing
            // and show no toast.
            if (owner.pager.mCurItem == 0)
                WallpaperSetter.setWallpaperFromCrop(owner,
                        owner.localFile,
                        owner.cropView);
            else if (owner.pager.mCurItem == 1)
                WallpaperSetter.setWallpaperFromDevice(owner,
                        owner.localFile,
                        owner.deviceView);
        } else
            CommonUtils.showToast(owner, "Failed to set Wallpaper");
    }
    @Override
    public void onFailure() {
        CommonUtils.showToast(owner, "Failed to set Wallpaper");
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
