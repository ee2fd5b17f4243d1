/*
 * Starts and tracks wallpaper downloads. download maps the image URL to a file in a subfolder of
 * the public Pictures directory and handles an already saved file at once. Otherwise it starts a
 * WallpaperDownloadTask and records it under the wallpaper id until the task's onPostExecute
 * removes it. The other methods build that folder and file, share a file through the system
 * chooser and hand a file to the media scanner.
 */
package com.albelio.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.albelio.MyApplication;
import com.albelio.model.ModelWallpaper;

import java.io.File;
import java.util.HashMap;

public final class WallpaperDownloadUtils
{
    /**
     * Keyed by wallpaper id; its size caps how many downloads may run at once.
     */
    public static HashMap<String, WallpaperDownloadTask> activeDownloads = new HashMap<>();
    private static Bitmap lastBitmap = null;

    /**
     * Action 1 saves the wallpaper, 2 saves and shares it, 3 reports back through the callback.
     */
    @SuppressLint(value={"StaticFieldLeak"})
    public static WallpaperDownloadTask download(Activity activity, ModelWallpaper modelWallpaper, int action, DownloadCallback downloadCallback) {
        WallpaperDownloadTask wallpaperDownloadTask = null;
        // The file name comes from the URL. A null file, which happens when the folder cannot be
        // made, makes the call do nothing and return null.
        File file = WallpaperDownloadUtils.getWallpaperFile(URLUtil.guessFileName(modelWallpaper.thumbOriginal, null, null));
        if (file != null) {
            // An existing file skips the download: action 1 only tells the user, 2 shares the
            // file, 3 reports success and any other value does nothing, and all of them return
            // null.
            if (file.exists()) {
                if (action == 1) {
                    CommonUtils.showToast(activity, "Already saved");
                    return wallpaperDownloadTask;
                }
                if (action == 2) {
                    WallpaperDownloadUtils.shareFile(activity, file);
                    return wallpaperDownloadTask;
                }
                if (action != 3) return wallpaperDownloadTask;
                downloadCallback.onSuccess();
                return wallpaperDownloadTask;
            }
            // At most two tasks are tracked at once; a third request is refused with a toast.
            if (activeDownloads.size() >= 2) {
                CommonUtils.showToast(activity, "Wait until previous download finish");
                return wallpaperDownloadTask;
            }
            // With one task running, the new task still starts, but AsyncTask.execute runs tasks
            // one after another, so it waits its turn.
            if (activeDownloads.size() > 0) {
                CommonUtils.showToast(activity, "In Queue");
            }
            wallpaperDownloadTask = new WallpaperDownloadTask(activity, file, modelWallpaper, action, downloadCallback);
            wallpaperDownloadTask.execute(new String[0]);
            // Recorded after execute; the task removes itself from this map when it finishes.
            activeDownloads.put(modelWallpaper.id, wallpaperDownloadTask);
            CommonUtils.onShortAction(activity.getApplicationContext());
            return wallpaperDownloadTask;
        }
        return wallpaperDownloadTask;
    }

    public static File getWallpaperDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "WallKing");
        // Returns the folder when it exists or can be created, and null otherwise.
        if (file.exists()) return file;
        if (file.isDirectory()) return file;
        if (file.mkdirs()) return file;
        return null;
    }

    public static File getWallpaperFile(String fileName) {
        // Underscores become spaces, so my_wall.jpg is saved as my wall.jpg.
        fileName = fileName.replaceAll("_", " ");
        File file = WallpaperDownloadUtils.getWallpaperDir();
        if (file == null) return null;
        return new File(file, fileName);
    }

    public static void shareFile(Activity activity, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.SUBJECT", "WallKing");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", MyApplication.shareText);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the shared
        // URI.
        intent.addFlags(1);
        activity.startActivity(Intent.createChooser(intent, "Choose one..."));
    }

    public static void scanFile(Context context, File file) {
        // A null MIME list lets the scanner infer the type from the file's extension.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
    }

    public static final String guessFileName(String url) {
        return URLUtil.guessFileName(url, null, null);
    }
}
