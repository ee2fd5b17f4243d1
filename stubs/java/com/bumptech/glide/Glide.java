/*
 * Stand-in for Glide's Glide class: one instance per application with its registry, the load
 * threads and the disk cache of fetched images; entry points for with(...).
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

public class Glide {
    /** Background threads for loads; results are posted to the main thread. */
    public static final ExecutorService EXECUTOR;
    private static Glide instance;

    static {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread thread = new Thread(r, "image-load");
                    thread.setDaemon(true);
                    return thread;
                });
        pool.allowCoreThreadTimeOut(true);
        EXECUTOR = pool;
    }

    /** getRegistry() */
    public final Registry registry = new Registry();
    final Context app;
    final Handler main = new Handler(Looper.getMainLooper());
    /** The current target of each view that a load went into (main thread only). */
    final WeakHashMap<View, ClearTarget> targets = new WeakHashMap<>();
    private final File cacheDir;

    Glide(Context app) {
        this.app = app;
        this.cacheDir = new File(app.getCacheDir(), "image_manager_disk_cache");
    }

    public static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        // A new application context replaces the instance here, with a fresh registry that has
        // lost any replaced loader; Glide creates its single instance once and keeps it.
        if (instance == null || instance.app != app) {
            instance = new Glide(app);
        }
        return instance;
    }

    public static RequestManager with(Activity activity) {
        // The request manager here follows no lifecycle; Glide's with(Activity) or with(Fragment)
        // ties requests to that lifecycle, pausing and clearing them with it.
        return new RequestManager(get((Context) activity));
    }

    public static RequestManager with(android.app.Fragment fragment) {
        return new RequestManager(get((Context) fragment.getActivity()));
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context));
    }

    /**
     * The file holding a model's bytes: a File as it is, a file: URI's file, and a URL fetched
     * into the disk cache (from the cache when it is there already).
     */
    public File source(Object model, boolean cacheOnly, IntConsumer progress) throws IOException {
        if (model instanceof File) {
            return (File) model;
        }
        String name = model.toString();
        Uri uri = Uri.parse(name);
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = cacheFile(name);
        if (file.exists()) {
            return file;
        }
        if (cacheOnly) {
            throw new FileNotFoundException("Not in the disk cache: " + name);
        }
        // This disk cache has no size limit and evicts nothing; Glide's default disk cache is
        // bounded and drops least recently used entries.
        cacheDir.mkdirs();
        File part = File.createTempFile("load", ".part", cacheDir);
        try {
            fetch(name, part, progress);
            if (!part.renameTo(file) && !file.exists()) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            part.delete();
        }
        return file;
    }

    public boolean isCached(Object model) {
        return model != null && cacheFile(model.toString()).exists();
    }

    /** Through the registered URL loader (an OkHttp client). */
    private void fetch(String url, File dest, IntConsumer progress) throws IOException {
        okhttp3.ResponseBody body = registry.urlLoader.fetch(new GlideUrl(url));
        copy(body.source().inputStream(), body.contentLength(), dest, progress);
    }

    private static void copy(InputStream in, long length, File dest, IntConsumer progress) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = input.read(buffer)) != -1) {
                if (Thread.currentThread().isInterrupted()) {
                    throw new IOException("Cancelled");
                }
                out.write(buffer, 0, read);
                done += read;
                if (progress != null && length > 0) {
                    progress.accept((int) (done * 100 / length));
                }
            }
        }
    }

    private File cacheFile(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
            return new File(cacheDir, String.format("%064x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }
}
