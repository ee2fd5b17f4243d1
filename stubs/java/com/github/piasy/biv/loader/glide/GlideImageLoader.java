/*
 * Stand-in for BigImageView's GlideImageLoader: fetches the image file through
 * the Glide stand-in (disk cache, registered OkHttp loader) and shows thumbnails with it.
 */
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.loader.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

public final class GlideImageLoader {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, FutureTask<?>> requests = new HashMap<>();

    /** What with(Context) makes */
    public GlideImageLoader(Context context) {
        this.context = context;
    }

    /** Callbacks stop once the request is cancelled. */
    public void loadImage(int requestId, Uri uri, Callback callback) {
        Glide glide = Glide.get(context);
        FutureTask<?>[] self = new FutureTask<?>[1];
        self[0] = new FutureTask<Void>(() -> {
            FutureTask<?> task = self[0];
            boolean cached = glide.isCached(uri);
            try {
                File file = glide.source(uri, false, percent -> post(task, () -> callback.onProgress(percent)));
                post(task, () -> {
                    if (cached) {
                        callback.onCacheHit(file);
                    }
                    callback.onSuccess(file);
                    callback.onFinish();
                });
            } catch (Exception e) {
                post(task, () -> {
                    callback.onFail(e);
                    callback.onFinish();
                });
            }
            return null;
        });
        requests.put(requestId, self[0]);
        callback.onStart();
        Glide.EXECUTOR.execute(self[0]);
    }

    public void cancel(int requestId) {
        FutureTask<?> task = requests.remove(requestId);
        if (task != null) {
            task.cancel(true);
        }
    }

    /** Shows the thumbnail URI in the view, as the real loader's thumbnail view does. */
    public void thumbnail(ImageView view, Uri uri) {
        Glide.with(context).load(uri).into(view);
    }

    private void post(FutureTask<?> task, Runnable runnable) {
        main.post(() -> {
            if (!task.isCancelled()) {
                runnable.run();
            }
        });
    }
}
