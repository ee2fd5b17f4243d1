/*
 * Deletes each file in the wallpaper download folder on a background thread while a non-cancelable
 * progress dialog covers the screen. AsyncTask runs onPreExecute, doInBackground and onPostExecute
 * in that order, with the first and last on the UI thread. When deletion ends, it clears the
 * downloaded records, empties the list fragment's items and calls reloadLocal.
 */
package com.albelio.fragment;

import android.os.AsyncTask;

import com.albelio.utility.FavoritesDatabaseHelper;
import com.albelio.utility.WallpaperDownloadUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;

public final class DeleteImagesTask extends AsyncTask<Void, Void, Void> {

    carbon.dialog.ProgressDialog progressDialog;
    final FragmentWallpaperList wallpaperList;

    public DeleteImagesTask(
            final FragmentWallpaperList wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        try {
            File dir = WallpaperDownloadUtils.getWallpaperDir();
            if (dir.isDirectory()) {
                String[] names = dir.list();
                for (int i = 0; i < names.length; i++) {
                    File file = new File(dir, names[i]);
                    file.delete();
                    WallpaperDownloadUtils.scanFile(wallpaperList.getActivity(), file);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is built before the background work starts, so onPostExecute normally finds
        // it showing. The null and isShowing check covers a dialog that is already gone.
        this.progressDialog = new carbon.dialog.ProgressDialog(this.wallpaperList.getActivity());
        this.progressDialog.setText("Wait while deleting images");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // This runs only after doInBackground returns, so the records and rows are cleared once
        // the files are handled.
        FavoritesDatabaseHelper.clearDownloaded();
        wallpaperList.items.clear();
        wallpaperList.adapter.notifyDataSetChanged();
        wallpaperList.reloadLocal();
    }
}
