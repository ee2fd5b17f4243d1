/*
 * Downloads one wallpaper's full image through Glide and copies it to a destination file off the
 * main thread. onPreExecute points Glide's GlideUrl loader at an OkHttp client that reports
 * progress, and doInBackground fetches and copies the file. onPostExecute restores the default
 * loader, frees the wallpaper's slot in WallpaperDownloadUtils, scans or shares the saved file and
 * calls the callback. The loader swap is app-wide, so every Glide URL load uses the progress
 * client until onPostExecute runs. Callbacks fire only while the weakly held activity exists and
 * is not finishing.
 */
package com.albelio.utility;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.albelio.model.ModelWallpaper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;

public final class WallpaperDownloadTask
extends AsyncTask {
    private OkHttpClient client;
    public DownloadCallback callback;
    private boolean cancelled = false;
    private File destFile;
    com.bumptech.glide.request.FutureTarget glideTarget;
    RequestManager glide;
    private int status;
    /**
     * Held weakly so a pending task does not keep the activity alive.
     */
    WeakReference activityRef;
    /**
     * A value of 2 makes a successful download also open the share chooser.
     */
    int downloadType;
    /**
     * Only the cached-file animation in downloadFile advances this.
     */
    int progress = 0;
    /**
     * Set by ResourceReadyListener when the cache-only probe finds the file.
     */
    boolean resourceReady = false;
    ModelWallpaper wallpaper;

    public WallpaperDownloadTask(Activity activity, File file, ModelWallpaper wallpaper, int downloadType, DownloadCallback downloadCallback) {
        this.activityRef = new WeakReference(activity);
        this.wallpaper = wallpaper;
        this.downloadType = downloadType;
        this.callback = downloadCallback;
        this.destFile = file;
        this.status = 0;
    }

    /**
     * Returns true only when the image was fetched and fully copied to destFile. A cancel, a
     * missing activity or an I/O error gives false, which onPostExecute treats as failure and
     * which makes it delete destFile.
     */
    private Boolean downloadFile() {
        Boolean result;
        this.progress = 0;
        // A gone or finishing activity ends the work before any request is made.
        if (this.activityRef.get() == null) return false;
        if (((Activity)this.activityRef.get()).isFinishing()) return false;
        File file;
        try {
            if (this.isCancelled()) {
                return false;
            }
            this.glide = Glide.with((Activity)this.activityRef.get());
            if (this.isCancelled()) {
                return false;
            }
            try {
                // First a cache-only probe runs: if the file is cached the listener flags it,
                // otherwise get() throws, the error is caught and the flag stays false.
                RequestBuilder probeRequest = Glide.with((Activity)this.activityRef.get()).asFile().load(this.wallpaper.thumbOriginal);
                probeRequest.requestListener = new ResourceReadyListener(this);
                probeRequest.apply(new RequestOptions().onlyFromCache()).submit().get();
            }
            catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            // When the first load already delivered the file, the progress is animated up to 100.
            if (this.resourceReady) {
                // This is 100 steps of 20 ms, about two seconds, and each step calls the callback
                // directly on this background thread.
                while (this.progress < 100) {
                    ++this.progress;
                    try {
                        Thread.sleep(20L);
                    }
                    catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    if (this.callback == null) continue;
                    this.callback.onProgress(this.progress);
                }
            }
            // This is the real request; it can be served from the cache the probe found, and
            // otherwise it loads through the progress client set up in onPreExecute.
            RequestBuilder fileRequest = this.glide.downloadOnly().load(this.wallpaper.thumbOriginal);
            fileRequest.requestListener = new DownloadRequestListener(this);
            // Stored before blocking so onCancelled can clear and cancel the pending request.
            this.glideTarget = fileRequest.submit();
            if (this.isCancelled()) return false;
            // Blocks this thread until Glide delivers the downloaded file.
            file = (File)this.glideTarget.get();
            if (this.isCancelled()) {
                return false;
            }
            file.getAbsolutePath();
            // destFile is created when absent, and a failure to create it fails the download.
            if (!this.destFile.exists() && !this.destFile.createNewFile()) return false;
        }
        catch (InterruptedException | ExecutionException | IOException e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                if (this.isCancelled()) return false;
                inputStream = new BufferedInputStream(new FileInputStream(file));
                outputStream = new BufferedOutputStream(new FileOutputStream(this.destFile));
                // Copies in 1024-byte chunks and checks for a cancel between chunks.
                byte[] buffer = new byte[1024];
                do {
                    int read;
                    // read returns -1 at the end; the stream is then flushed and the result is
                    // success.
                    if ((read = inputStream.read(buffer)) <= 0) {
                        outputStream.flush();
                        result = true;
                        break;
                    }
                    if (this.isCancelled()) {
                        // A cancel mid-copy leaves a partial file, which onPostExecute deletes.
                        result = false;
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                } while (true);
            }
            finally {
                // Both streams are closed even on error; close errors are printed and do not
                // change the result.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    }
                    catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    }
                    catch (IOException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
        catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.downloadFile();
    }

    @Override
    protected final void onCancelled(Object object) {
        Boolean result = (Boolean)object;
        super.onCancelled(result);
        // Clears the pending Glide request and cancels its future if it is not cancelled already.
        if (this.glide != null && this.glideTarget != null) {
            this.glide.clear(this.glideTarget);
            if (!this.glideTarget.isCancelled()) {
                this.glideTarget.cancel(true);
            }
        }
        this.cancelled = true;
        // A cancel skips onPostExecute, so it is called here with a failed result: the slot is
        // freed, the loader restored and a partial file removed.
        this.onPostExecute(Boolean.FALSE);
    }

    @Override
    protected final void onPostExecute(Object object) {
        Boolean result = (Boolean)object;
        super.onPostExecute(result);
        // Restore the default loader for Glide URLs.
        if (this.activityRef.get() != null) {
            // Undoes the loader swap from onPreExecute; this is skipped when the activity is gone,
            // so the progress client stays in place.
            Glide.get((Context)this.activityRef.get()).registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
        }
        // Frees the slot, so WallpaperDownloadUtils.download counts one fewer active download.
        WallpaperDownloadUtils.activeDownloads.remove(this.wallpaper.id);
        if (result.booleanValue() && this.activityRef.get() != null) {
            WallpaperDownloadUtils.scanFile((Context)this.activityRef.get(), this.destFile);
            if (this.downloadType == 2) {
                WallpaperDownloadUtils.shareFile((Activity)this.activityRef.get(), this.destFile);
            }
        }
        // The success and failure callbacks both need a live activity that is not finishing.
        if (this.callback != null && result.booleanValue() && this.activityRef.get() != null && !((Activity)this.activityRef.get()).isFinishing()) {
            this.callback.onSuccess();
        }
        if (!result.booleanValue() && this.callback != null && this.activityRef.get() != null && !((Activity)this.activityRef.get()).isFinishing()) {
            this.callback.onFailure();
        }
        // Only a failed or cancelled run removes destFile.
        if (result.booleanValue()) return;
        if (!this.destFile.exists()) return;
        this.destFile.delete();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Glide URLs are loaded through a client that reports download progress.
        DownloadProgressAdapter downloadProgressAdapter = new DownloadProgressAdapter(this);
        // The interceptor reports through the adapter, which forwards each percent to this task's
        // callback.
        this.client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor(this, downloadProgressAdapter)).build();
        Glide.get((Context)this.activityRef.get()).registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(this.client));
        if (this.callback == null) return;
        if (this.activityRef.get() == null) return;
        if (((Activity)this.activityRef.get()).isFinishing()) return;
        // onStart fires only when a callback is set and the activity is alive and not finishing.
        this.callback.onStart();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progressValues = (Integer[])values;
        super.onProgressUpdate(progressValues);
        if (this.callback == null) return;
        // Forwards the first value as the percent.
        this.callback.onProgress(progressValues[0]);
    }
}
