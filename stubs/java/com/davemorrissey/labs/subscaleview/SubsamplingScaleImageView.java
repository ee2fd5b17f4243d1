/*
 * Stand-in for SubsamplingScaleImageView: draws one image file (decoded sampled down) at a scale
 * and source-pixel centre, kept inside the image's edges, and animates the centre over time.
 */
package com.davemorrissey.labs.subscaleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SubsamplingScaleImageView extends View {
    private static final int MAX_BITMAP_SIZE = 2048;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private OnImageEventListener listener;
    private Runnable whenShown;
    private Bitmap bitmap;
    private int sWidth;
    private int sHeight;
    private float scale;
    private PointF center;
    private boolean ready;
    private ValueAnimator animator;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.listener = listener;
    }

    public final int getSWidth() {
        return sWidth;
    }

    public final int getSHeight() {
        return sHeight;
    }

    /**
     * The library holds a scale and centre set before the view is ready and applies them once it
     * is; this stub applies them at once.
     */
    public final void setScaleAndCenter(float scale, PointF center) {
        stopAnimation();
        this.scale = scale;
        this.center = clamp(new PointF(center.x, center.y));
        invalidate();
    }

    public AnimationBuilder animateCenter(PointF center) {
        return new AnimationBuilder(center);
    }

    /** setImage(ImageSource.uri(file)): decoded on a background thread; whenShown runs once ready. */
    public void setImage(File file, Runnable whenShown) {
        this.whenShown = whenShown;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            Bitmap decoded = null;
            Exception error = null;
            try {
                bounds.inJustDecodeBounds = true;
                decode(file, bounds);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Unlike the library, which decodes full-resolution tiles as the user zooms in,
                // this stub keeps one bitmap, doubling the sample size until its longer side is at
                // most 2048; e.g. a 5000 px wide image gives inSampleSize 4 (5000, 2500, then
                // 1250).
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
                    options.inSampleSize *= 2;
                }
                decoded = bounds.outWidth > 0 ? decode(file, options) : null;
                if (decoded == null) {
                    throw new IOException("Cannot decode " + file);
                }
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = decoded;
            Exception failure = error;
            post(() -> {
                if (failure != null) {
                    listener.onImageLoadError(failure);
                    return;
                }
                bitmap = result;
                sWidth = bounds.outWidth;
                sHeight = bounds.outHeight;
                ready = false;
                checkReady();
            });
        });
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Ready once the image and the view's size are both known: fitted inside, centred. */
    private void checkReady() {
        if (ready || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ready = true;
        scale = Math.min((float) getWidth() / sWidth, (float) getHeight() / sHeight);
        center = new PointF(sWidth / 2f, sHeight / 2f);
        invalidate();
        whenShown.run();
        listener.onReady();
        listener.onImageLoaded();
    }

    /** Where the image is wider (taller) than the view, its edges stay at the view's edges. */
    private PointF clamp(PointF point) {
        float halfWidth = getWidth() / (2 * scale);
        float halfHeight = getHeight() / (2 * scale);
        point.x = sWidth * scale > getWidth() ? Math.max(halfWidth, Math.min(sWidth - halfWidth, point.x)) : sWidth / 2f;
        point.y = sHeight * scale > getHeight() ? Math.max(halfHeight, Math.min(sHeight - halfHeight, point.y)) : sHeight / 2f;
        return point;
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        checkReady();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a touch-down is handled here, to stop a move; the library's pan and pinch-zoom
        // gestures are absent.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAnimation();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ready) {
            return;
        }
        float bitmapScale = scale * sWidth / bitmap.getWidth();
        matrix.setScale(bitmapScale, bitmapScale);
        matrix.postTranslate(getWidth() / 2f - center.x * scale, getHeight() / 2f - center.y * scale);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);

        void onPreviewReleased();
    }

    /** Moves the centre from where it is to a target over a duration. */
    public final class AnimationBuilder {
        private final PointF target;
        private long duration;

        AnimationBuilder(PointF target) {
            this.target = target;
        }

        public AnimationBuilder withDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** withEasing(EASE_OUT_QUAD), the one easing the app asks for. */
        public AnimationBuilder withEasing(int easing) {
            return this;
        }

        /** withInterruptible(true), as the app asks: a touch stops the move. */
        public AnimationBuilder withInterruptible(boolean interruptible) {
            return this;
        }

        public void start() {
            stopAnimation();
            if (!ready) {
                return;
            }
            PointF from = new PointF(center.x, center.y);
            PointF to = clamp(new PointF(target.x, target.y));
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float f = (float) animation.getAnimatedValue();
                center = new PointF(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f);
                invalidate();
            });
            animator.start();
        }
    }
}
