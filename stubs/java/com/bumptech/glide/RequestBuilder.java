/*
 * Stand-in for Glide's RequestBuilder: one load of a model into an ImageView or,
 * as a file, into a future. Bytes are read on the load threads and decoded with BitmapFactory
 * (sampled to the view's size); results reach the view and the listener on the main thread.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

public class RequestBuilder {
    final Glide glide;
    Object model;
    private RequestOptions options = new RequestOptions();
    private boolean crossFade;
    /** What listener(RequestListener) sets */
    public RequestListener requestListener;
    /** What thumbnail(RequestBuilder) sets */
    public RequestBuilder thumbnailBuilder;

    RequestBuilder(Glide glide, Object model) {
        this.glide = glide;
        this.model = model;
    }

    public RequestBuilder load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** transition(withCrossFade()): the image fades in over what the view showed. */
    public RequestBuilder a() {
        crossFade = true;
        return this;
    }

    /** The placeholder shows at once, the thumbnail until the image arrives. */
    public void into(ImageView view) {
        // Nothing checks the thread here; Glide's into throws IllegalArgumentException when called
        // off the main thread.
        ClearTarget target = new ClearTarget(view);
        ClearTarget previous = glide.targets.put(view, target);
        if (previous != null) {
            previous.cancel();
        }
        view.setImageDrawable(options.placeholder);
        target.load = start(target, false);
        if (thumbnailBuilder != null) {
            target.thumbnail = thumbnailBuilder.start(target, true);
        }
    }

    /** The file, fetched on a thread of its own; the listener (set) hears first. */
    public FutureTarget submit() {
        FutureTarget future = new FutureTarget(() -> {
            File file = null;
            Exception error = null;
            try {
                file = glide.source(model, options.onlyCache, null);
            } catch (Exception e) {
                error = e;
            }
            CountDownLatch heard = new CountDownLatch(1);
            File result = file;
            Exception failure = error;
            glide.post(() -> {
                try {
                    if (failure == null) {
                        // A listener must be set before submit in this stub, or this line throws
                        // NullPointerException on the main thread; in Glide the listener is
                        // optional.
                        requestListener.resourceReady(result);
                    } else {
                        requestListener.loadFailed(new GlideException("Failed to load " + model, failure));
                    }
                } finally {
                    heard.countDown();
                }
            });
            heard.await();
            if (error != null) {
                throw error;
            }
            return file;
        });
        Thread thread = new Thread(future, "image-download");
        thread.setDaemon(true);
        thread.start();
        return future;
    }

    private Future<?> start(ClearTarget target, boolean thumbnail) {
        int[] size = size(target.view);
        android.content.res.Resources resources = target.view.getResources();
        return Glide.EXECUTOR.submit(() -> {
            Drawable drawable = null;
            Exception error = null;
            try {
                // Every load reads and decodes the file again in this stub; Glide first looks in
                // its in-memory cache of decoded images.
                drawable = new BitmapDrawable(resources, decode(glide.source(model, options.onlyCache, null), size));
            } catch (Exception | OutOfMemoryError e) {
                error = e instanceof Exception ? (Exception) e : new IOException(e);
            }
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            Drawable result = drawable;
            Exception failure = error;
            glide.post(() -> deliver(target, thumbnail, result, failure));
        });
    }

    private void deliver(ClearTarget target, boolean thumbnail, Drawable result, Exception error) {
        if (glide.targets.get(target.view) != target || target.done) {
            return;
        }
        if (error != null) {
            if (requestListener != null) {
                requestListener.loadFailed(new GlideException("Failed to load " + model, error));
            }
            return;
        }
        if (!thumbnail) {
            target.done = true;
        }
        if (requestListener != null && requestListener.resourceReady(result)) {
            return;
        }
        ImageView view = target.view;
        if (crossFade) {
            Drawable from = view.getDrawable() != null ? view.getDrawable() : new ColorDrawable(0);
            TransitionDrawable fade = new TransitionDrawable(new Drawable[] {from, result});
            fade.setCrossFadeEnabled(true);
            view.setImageDrawable(fade);
            fade.startTransition(300);
        } else {
            view.setImageDrawable(result);
        }
    }

    /** Decodes sampled down to about the target size; centerCrop cuts it to that size. */
    private Bitmap decode(File file, int[] size) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + model);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / (decode.inSampleSize * 2) >= size[0]
                && bounds.outHeight / (decode.inSampleSize * 2) >= size[1]) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file, decode);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        // Only the centerCrop option crops here; Glide, with no transformation set, also picks one
        // from the ImageView's scale type.
        if (!options.centerCrop || size[2] == 0) {
            return bitmap;
        }
        float scale = Math.max((float) size[0] / bitmap.getWidth(), (float) size[1] / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size[0] - bitmap.getWidth() * scale) / 2, (size[1] - bitmap.getHeight() * scale) / 2);
        Bitmap cropped = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Width, height, and 1 when both came from the view (else the screen's size is used). */
    private static int[] size(android.view.View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width <= 0 && params != null && params.width > 0) {
            width = params.width;
        }
        if (height <= 0 && params != null && params.height > 0) {
            height = params.height;
        }
        // An unmeasured view without a fixed size gets the screen's size here at once; Glide waits
        // for the view's layout to learn its size.
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int known = width > 0 && height > 0 ? 1 : 0;
        return new int[] {width > 0 ? width : metrics.widthPixels, height > 0 ? height : metrics.heightPixels, known};
    }
}
