/*
 * Stand-in for BigImageView's GlideImageLoader (shortened name): fetches the image file through
 * the Glide stand-in (disk cache, registered OkHttp loader) and shows thumbnails with it.
 */
package com.github.piasy.biv.b.a;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.b.b_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

public final class a_2 {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, FutureTask<?>> requests = new HashMap<>();

    /** with(Context) */
    public a_2(Context context) {
        this.context = context;
    }

    /** loadImage(requestId, uri, callback): callbacks stop once the request is cancelled. */
    public void load(int requestId, Uri uri, b_2 callback) {
        Glide glide = Glide.get(context);
        FutureTask<?>[] self = new FutureTask<?>[1];
        self[0] = new FutureTask<Void>(() -> {
            FutureTask<?> task = self[0];
            boolean cached = glide.isCached(uri);
            try {
                File file = glide.source(uri, false, percent -> post(task, () -> callback.a(percent)));
                post(task, () -> {
                    if (cached) {
                        callback.a(file);
                    }
                    callback.b(file);
                    callback.b();
                });
            } catch (Exception e) {
                post(task, () -> {
                    callback.a(e);
                    callback.b();
                });
            }
            return null;
        });
        requests.put(requestId, self[0]);
        callback.a();
        Glide.EXECUTOR.execute(self[0]);
    }

    /** cancel(requestId) */
    public void a(int requestId) {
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
