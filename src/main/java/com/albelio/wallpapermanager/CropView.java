/*
 * Overlay view that dims an ImageView's displayed image outside a crop box and draws a box
 * drawable over it. The first draw after setImageView measures the image through the ImageView's
 * matrix, sets minSize, and calls updateCropRect for the largest centred box. The static helpers
 * take the view as a parameter and edit its package-private cropRect with dragEdges, minSize,
 * imageBounds and cropRatio. All work in coordinates relative to the image's top-left corner.
 * Touches go to a scale detector and a gesture detector built with this view; setCropRatio and
 * setFreeMode rebuild the box, and setImageView forces a fresh measure.
 */
package com.albelio.wallpapermanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.wallking.hd.wallpapers.R;

import java.lang.ref.WeakReference;

public final class CropView extends View {
    /**
     * The image's rectangle in view space after the ImageView's matrix; draw translates to its
     * top-left, so only its width and height bound cropRect. Null means draw must measure again.
     */
    RectF imageBounds;
    /**
     * Width divided by height in fixed mode; 0 makes updateCropRect adopt the image's own ratio
     * and store it here.
     */
    float cropRatio;
    /**
     * True lets each edge move on its own with no ratio kept, and switches the box drawable.
     */
    boolean freeMode;
    /**
     * Crop box relative to the image's top-left, so it spans 0 to imageBounds.width() across and 0
     * to imageBounds.height() down.
     */
    RectF cropRect;
    /**
     * Held weakly so this view does not keep the ImageView alive; once it is collected, draw
     * releases this view's drawables, paint and detectors.
     */
    public WeakReference imageViewRef;
    private Drawable cropBoxDrawable;
    private Drawable freeBoxDrawable;
    private Paint overlayPaint;
    private Matrix imageMatrix;
    private ScaleGestureDetector scaleDetector;
    private android.support.v4.view.GestureDetectorCompat gestureDetector;
    private final android.view.GestureDetector.SimpleOnGestureListener gestureListener = new CropGestureListener(this, this);
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new CropScaleListener(this, this);
    /**
     * Edge bits in the form getTouchedEdges returns; the two resize helpers pick their behaviour
     * from this value.
     */
    int dragEdges = 0;
    /**
     * Width of the touch band around each edge, half inside cropRect and half outside.
     */
    int handleSize;
    /**
     * ImageView padding added to the drawing offset, because the image matrix places the drawable
     * inside the padded content area.
     */
    PointF paddingOffset = new PointF();
    /**
     * Smallest crop width and height, set in draw and capped at half the image's shorter side.
     */
    PointF minSize = new PointF();

    public CropView(Context context) {
        super(context, null);
        this.initView(context);
    }

    public CropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.initView(context);
    }

    static float min3(float first, float second, float third) {
        return Math.min(Math.min(first, second), third);
    }

    static float min4(float first, float second, float third, float fourth) {
        return Math.min(Math.min(Math.min(first, second), third), fourth);
    }

    static float max3(float first, float second, float third) {
        return Math.max(Math.max(first, second), third);
    }

    /**
     * Takes three values and also includes 0 in the maximum, so the result is never below 0;
     * resizeKeepingRatio uses it to stop the left or top edge at the image border.
     */
    static float max4(float first, float second, float third) {
        return Math.max(Math.max(Math.max(0.0f, first), second), third);
    }

    // Edge bits of the crop rect under the point: 1 left, 2 top, 4 right, 8 bottom; 16 means inside
    static int getTouchedEdges(CropView view, float x, float y) {
        // With handleSize 32 and cropRect 100,100,300,300, inner is 116..284 and outer 84..316: a
        // touch at 90,200 returns 1, one at 90,90 returns 2 | 1 = 3, and one at 200,200 returns
        // 16.
        int edges = 0;
        RectF inner = new RectF(view.cropRect);
        inner.inset(view.handleSize / 2.0F, view.handleSize / 2.0F);
        RectF outer = new RectF(view.cropRect);
        outer.inset(-view.handleSize / 2.0F, -view.handleSize / 2.0F);
        // Top and bottom exclude each other and are set first; left or right is then OR-ed in,
        // giving corner codes 3, 6, 9 and 12. A point in no band and outside the rect returns 0.
        if (outer.left < x && x < outer.right) {
            if (outer.top < y && y < inner.top) {
                edges = 2;
            } else if (inner.bottom < y && y < outer.bottom) {
                edges = 8;
            }
        }
        if (outer.top < y && y < outer.bottom) {
            if (outer.left < x && x < inner.left) {
                edges |= 1;
            } else if (inner.right < x && x < outer.right) {
                edges |= 4;
            }
        }
        return edges == 0 && view.cropRect.contains(x, y) ? 16 : edges;
    }

    // Brings the crop rect back to the minimum size and inside the image bounds
    static void fitCropRect(CropView view, boolean free, RectF reference) {
        // Each fixed-ratio correction continues the loop so every check runs again on the changed
        // rect; after 11 corrections the loop ends and the bounds clamp below is skipped.
        int attempt = 0;
        while (attempt <= 10) {
            // In free mode, a side below its minimum is recentred on reference at exactly the
            // minimum; then the clamp below trims whichever side crosses the image edge.
            if (free) {
                if (view.cropRect.width() < view.minSize.x) {
                    float centerX = reference.centerX();
                    view.cropRect.left = centerX - view.minSize.x / 2.0F;
                    view.cropRect.right = centerX + view.minSize.x / 2.0F;
                }
                if (view.cropRect.height() < view.minSize.y) {
                    float centerY = reference.centerY();
                    view.cropRect.top = centerY - view.minSize.y / 2.0F;
                    view.cropRect.bottom = centerY + view.minSize.y / 2.0F;
                }
            } else {
                // The ratio comes from the current rect, not cropRatio, and each correction keeps
                // it. A 400x200 rect on a 300-wide image becomes 300 wide and 300 / 2 = 150 tall,
                // centred on reference's centerY.
                float ratio = view.cropRect.width() / view.cropRect.height();
                if (view.imageBounds.width() < view.cropRect.width()) {
                    float centerY = reference.centerY();
                    view.cropRect.left = 0.0F;
                    view.cropRect.right = view.imageBounds.width();
                    float halfHeight = view.cropRect.width() / ratio / 2.0F;
                    view.cropRect.top = centerY - halfHeight;
                    view.cropRect.bottom = halfHeight + centerY;
                    attempt++;
                    continue;
                }
                // Same correction for height: a rect taller than the image is set to the full
                // height, with the width from the current ratio centred on reference's centerX.
                if (view.imageBounds.height() < view.cropRect.height()) {
                    float centerX = reference.centerX();
                    view.cropRect.top = 0.0F;
                    view.cropRect.bottom = view.imageBounds.height();
                    float halfWidth = ratio * view.cropRect.height() / 2.0F;
                    view.cropRect.left = centerX - halfWidth;
                    view.cropRect.right = halfWidth + centerX;
                    attempt++;
                    continue;
                }
                // Rounding to whole pixels keeps sub-pixel shortfalls from forcing a correction. A
                // landscape cropRatio grows from minSize.y and a portrait or square one from
                // minSize.x, with the other side from the current ratio.
                if (Math.round(view.minSize.x) > Math.round(view.cropRect.width())
                        || Math.round(view.minSize.y) > Math.round(view.cropRect.height())) {
                    float centerX = reference.centerX();
                    float centerY = reference.centerY();
                    if (view.cropRatio > 1.0F) {
                        view.cropRect.top = centerY - view.minSize.y / 2.0F;
                        view.cropRect.bottom = centerY + view.minSize.y / 2.0F;
                        float halfWidth = ratio * view.cropRect.height() / 2.0F;
                        view.cropRect.left = centerX - halfWidth;
                        view.cropRect.right = halfWidth + centerX;
                    } else {
                        view.cropRect.left = centerX - view.minSize.x / 2.0F;
                        view.cropRect.right = centerX + view.minSize.x / 2.0F;
                        float halfHeight = view.cropRect.width() / ratio / 2.0F;
                        view.cropRect.top = centerY - halfHeight;
                        view.cropRect.bottom = halfHeight + centerY;
                    }
                    attempt++;
                    continue;
                }
            }
            // Fixed mode shifts the box back inside by moving the opposite side by the same
            // amount, so left -20, right 180 becomes 0, 200; free mode only sets the crossing side
            // to the edge.
            if (0.0F > view.cropRect.left) {
                if (!free) {
                    view.cropRect.right -= view.cropRect.left;
                }
                view.cropRect.left = 0.0F;
            }
            if (0.0F > view.cropRect.top) {
                if (!free) {
                    view.cropRect.bottom -= view.cropRect.top;
                }
                view.cropRect.top = 0.0F;
            }
            if (view.imageBounds.width() < view.cropRect.right) {
                if (!free) {
                    view.cropRect.left += view.imageBounds.width() - view.cropRect.right;
                }
                view.cropRect.right = view.imageBounds.width();
            }
            if (view.imageBounds.height() < view.cropRect.bottom) {
                if (!free) {
                    view.cropRect.top += view.imageBounds.height() - view.cropRect.bottom;
                }
                view.cropRect.bottom = view.imageBounds.height();
            }
            break;
        }
    }

    // Moves the dragged edges by the given distance in free mode
    static void resizeFree(CropView view, float dx, float dy) {
        // Each dragged side moves by its delta but stays inside the image and at least minSize
        // from the opposite side: a left edge at 30 dragged by -50 stops at 0.
        if ((view.dragEdges & 1) != 0) {
            view.cropRect.left = Math.max(view.cropRect.left + dx, 0.0F);
            view.cropRect.left = Math.min(view.cropRect.left, view.cropRect.right - view.minSize.x);
        }
        if ((view.dragEdges & 2) != 0) {
            view.cropRect.top = Math.max(view.cropRect.top + dy, 0.0F);
            view.cropRect.top = Math.min(view.cropRect.top, view.cropRect.bottom - view.minSize.y);
        }
        // Right and bottom are capped at the image's width and height, since cropRect is measured
        // from the image's top-left.
        if ((view.dragEdges & 4) != 0) {
            view.cropRect.right = Math.min(view.cropRect.right + dx, view.imageBounds.width());
            view.cropRect.right = Math.max(view.cropRect.right, view.cropRect.left + view.minSize.x);
        }
        if ((view.dragEdges & 8) != 0) {
            view.cropRect.bottom = Math.min(view.cropRect.bottom + dy, view.imageBounds.height());
            view.cropRect.bottom = Math.max(view.cropRect.bottom, view.cropRect.top + view.minSize.y);
        }
    }

    // Moves the dragged edge or corner by the given distance while keeping the crop ratio
    static void resizeKeepingRatio(CropView view, float dx, float dy) {
        // Corners 3, 6, 9 and 12 move only their horizontal edge by dy and then derive the
        // vertical edge as height times cropRatio, so dx is ignored. Values that are neither a
        // side nor a corner, such as 0 or 16, leave the rect unchanged.
        if (view.dragEdges != 1 && view.dragEdges != 2 && view.dragEdges != 4 && view.dragEdges != 8) {
            if (view.dragEdges == 3) {
                // Top-left: top may rise no further than 0, nor than left / cropRatio, which would
                // bring left to exactly 0; it may fall only until height meets minSize.y and
                // minSize.x / cropRatio. With ratio 2, left 40 and top 100, top cannot go above
                // 80.
                view.cropRect.top = max3(view.cropRect.top + dy, 0.0F, view.cropRect.top - view.cropRect.left / view.cropRatio);
                view.cropRect.top = min3(view.cropRect.top, view.cropRect.bottom - view.minSize.y, view.cropRect.bottom - view.minSize.x / view.cropRatio);
                view.cropRect.left = view.cropRect.right - view.cropRect.height() * view.cropRatio;
            } else if (view.dragEdges == 9) {
                // Bottom-left: bottom is held to the image height and to the growth the left
                // margin can absorb, then left is derived from the new height.
                view.cropRect.bottom = min3(view.cropRect.bottom + dy, view.imageBounds.height(), view.cropRect.bottom + view.cropRect.left / view.cropRatio);
                view.cropRect.bottom = max3(view.cropRect.bottom, view.cropRect.top + view.minSize.y, view.cropRect.top + view.minSize.x / view.cropRatio);
                view.cropRect.left = view.cropRect.right - view.cropRect.height() * view.cropRatio;
            } else if (view.dragEdges == 6) {
                // Top-right and bottom-right use the room to the right, imageBounds.width() -
                // right, in place of left, and derive right from the height.
                view.cropRect.top = max3(view.cropRect.top + dy, 0.0F, view.cropRect.top - (view.imageBounds.width() - view.cropRect.right) / view.cropRatio);
                view.cropRect.top = min3(view.cropRect.top, view.cropRect.bottom - view.minSize.y, view.cropRect.bottom - view.minSize.x / view.cropRatio);
                view.cropRect.right = view.cropRect.left + view.cropRect.height() * view.cropRatio;
            } else if (view.dragEdges == 12) {
                view.cropRect.bottom = min3(view.cropRect.bottom + dy, view.imageBounds.height(),
                        view.cropRect.bottom + (view.imageBounds.width() - view.cropRect.right) / view.cropRatio);
                view.cropRect.bottom = max3(view.cropRect.bottom, view.cropRect.top + view.minSize.y, view.cropRect.top + view.minSize.x / view.cropRatio);
                view.cropRect.right = view.cropRect.left + view.cropRect.height() * view.cropRatio;
            }
        } else {
            if (view.dragEdges == 1) {
                // Left edge: limited by 0 and by width gains of top * cropRatio / 2 and of the
                // bottom margin * cropRatio / 2. With ratio 1 and top 40, left can move out 20,
                // height grows 20 around the centre, and top ends at 30.
                view.cropRect.left = max4(view.cropRect.left + dx, view.cropRect.left - view.cropRect.top * view.cropRatio / 2.0F,
                        view.cropRect.left - (view.imageBounds.height() - view.cropRect.bottom) * view.cropRatio / 2.0F);
                view.cropRect.left = min3(view.cropRect.left, view.cropRect.right - view.minSize.x, view.cropRect.right - view.minSize.y * view.cropRatio);
            } else if (view.dragEdges == 2) {
                // Top edge: may rise by at most twice the left margin / cropRatio, or twice the
                // right margin / cropRatio. With ratio 2 and left 30, top rises at most 30, adding
                // 60 width, 30 per side, which brings left exactly to 0.
                view.cropRect.top = max4(view.cropRect.top + dy, view.cropRect.top - view.cropRect.left / view.cropRatio * 2.0F,
                        view.cropRect.top - (view.imageBounds.width() - view.cropRect.right) / view.cropRatio * 2.0F);
                view.cropRect.top = min3(view.cropRect.top, view.cropRect.bottom - view.minSize.y, view.cropRect.bottom - view.minSize.x / view.cropRatio);
            } else if (view.dragEdges == 4) {
                view.cropRect.right = min4(view.cropRect.right + dx, view.imageBounds.width(), view.cropRect.right + view.cropRect.top * view.cropRatio / 2.0F,
                        view.cropRect.right + (view.imageBounds.height() - view.cropRect.bottom) * view.cropRatio / 2.0F);
                view.cropRect.right = max3(view.cropRect.right, view.cropRect.left + view.minSize.x, view.cropRect.left + view.minSize.y * view.cropRatio);
            } else if (view.dragEdges == 8) {
                view.cropRect.bottom = min4(view.cropRect.bottom + dy, view.imageBounds.height(), view.cropRect.bottom + view.cropRect.left / view.cropRatio * 2.0F,
                        view.cropRect.bottom + (view.imageBounds.width() - view.cropRect.right) / view.cropRatio * 2.0F);
                view.cropRect.bottom = max3(view.cropRect.bottom, view.cropRect.top + view.minSize.y, view.cropRect.top + view.minSize.x / view.cropRatio);
            }
            // Side edges 1 and 4 derive height from the new width around the current vertical
            // centre; 2 and 8 derive width from the new height around the horizontal centre.
            if (view.dragEdges != 1 && view.dragEdges != 4) {
                if (view.dragEdges == 2 || view.dragEdges == 8) {
                    float centerX = view.cropRect.centerX();
                    float halfWidth = view.cropRect.height() * view.cropRatio / 2.0F;
                    view.cropRect.left = centerX - halfWidth;
                    view.cropRect.right = centerX + halfWidth;
                }
            } else {
                float centerY = view.cropRect.centerY();
                float halfHeight = view.cropRect.width() / view.cropRatio / 2.0F;
                view.cropRect.top = centerY - halfHeight;
                view.cropRect.bottom = centerY + halfHeight;
            }
        }
    }

    /**
     * Does nothing while imageBounds is null, so a ratio or mode set before the first draw takes
     * effect when draw calls this. In fixed mode the widest box of cropRatio is centred: on a
     * 400x300 image with ratio 2, since 2 > 1.33, the box is 400 by 200 with top 50.
     */
    private void updateCropRect() {
        if (this.imageBounds != null) {
            if (freeMode) {
                this.cropRect = new RectF();
                this.cropRect.right = this.imageBounds.width();
                this.cropRect.bottom = this.imageBounds.height();
            } else {

                float f2 = this.imageBounds.width() / this.imageBounds.height();
                this.cropRect = new RectF();
                // The adopted ratio is stored, so later calls, even after setImageView, keep that
                // ratio until setCropRatio changes it.
                if (this.cropRatio == 0.0F) {
                    this.cropRatio = this.imageBounds.width() / this.imageBounds.height();
                }
                if (this.cropRatio > f2) {
                    this.cropRect.right = this.imageBounds.width();
                    this.cropRect.bottom = (this.imageBounds.width() / this.cropRatio);
                    this.cropRect.offsetTo(0.0F, this.imageBounds.height() / 2.0F - this.cropRect.height() / 2.0F);
                } else {

                    this.cropRect.right = (this.cropRatio * this.imageBounds.height());
                    this.cropRect.bottom = this.imageBounds.height();
                    this.cropRect.offsetTo(this.imageBounds.width() / 2.0F - this.cropRect.width() / 2.0F, 0.0F);
                }
            }
            this.invalidate();
        }
    }

    /**
     * Called by all three constructors; draw and onTouchEvent depend on the detectors, paint and
     * drawables built here.
     */
    private void initView(Context contextReference) {
        this.gestureDetector = new android.support.v4.view.GestureDetectorCompat(contextReference, this.gestureListener);
        ViewUtils.configure(gestureDetector);
        this.scaleDetector = new ScaleGestureDetector(contextReference, this.scaleListener);
        this.overlayPaint = new Paint();
        this.overlayPaint.setColor(-1442840576);
        this.overlayPaint.setStyle(Paint.Style.FILL);
        this.cropBoxDrawable = android.support.v4.content.res.ResourcesCompat.getDrawable(this.getResources(), R.drawable.crop_box, null);
        this.freeBoxDrawable = android.support.v4.content.res.ResourcesCompat.getDrawable(this.getResources(), R.drawable.crop_free_box, null);
        this.handleSize = (int) ScreenUtils.getInstance().applyDimension(contextReference, 1, 32.0F);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        ImageView imageView = null;
        if (this.imageViewRef == null) {
            imageView = null;
        } else if ((imageView = (ImageView) this.imageViewRef.get()) == null) {
            this.cropBoxDrawable = null;
            this.freeBoxDrawable = null;
            this.overlayPaint = null;
            this.imageMatrix = null;
            this.gestureDetector = null;
            this.scaleDetector = null;
            this.imageViewRef = null;
        }
        if (imageView != null) {
            // Measured on the first draw after setImageView or construction: the drawable's
            // intrinsic size is mapped through the ImageView's current matrix into an on-screen
            // position and size.
            if (this.imageBounds == null || this.cropRect == null) {
                Drawable drawable = imageView.getDrawable();
                this.imageBounds = new RectF();
                this.imageBounds.right = (float) drawable.getIntrinsicWidth();
                this.imageBounds.bottom = (float) drawable.getIntrinsicHeight();
                this.imageMatrix = imageView.getImageMatrix();
                this.imageMatrix.mapRect(this.imageBounds);
                this.minSize.x = (int) ScreenUtils.getInstance().applyDimension(getContext(), 1, 90.0F);
                this.minSize.y = (int) ScreenUtils.getInstance().applyDimension(getContext(), 1, 90.0F);
                // Both minimums are capped at half the image's shorter side: a converted value of
                // 270 on a 150x400 image becomes 75.
                this.minSize.x = min3(minSize.x, imageBounds.width() / 2.0F, imageBounds.height() / 2.0F);
                this.minSize.y = min3(minSize.y, imageBounds.width() / 2.0F, imageBounds.height() / 2.0F);
                this.paddingOffset.x = imageView.getPaddingLeft();
                this.paddingOffset.y = imageView.getPaddingTop();
                this.updateCropRect();
            }
            // Translating by the image's top-left plus the padding lets cropRect be drawn in its
            // image-relative coordinates.
            canvas.translate(this.imageBounds.left + this.paddingOffset.x, this.imageBounds.top + this.paddingOffset.y);
            // The four dim strips fill the area outside the box without overlap: above it up to
            // its right edge, right of it down to its bottom, left of it from its top down, and
            // below it from its left across.
            canvas.drawRect(0.0F, 0.0F, this.cropRect.right, this.cropRect.top, this.overlayPaint);
            canvas.drawRect(this.cropRect.right, 0.0F, this.imageBounds.width(), this.cropRect.bottom, this.overlayPaint);
            canvas.drawRect(0.0F, this.cropRect.top, this.cropRect.left, this.imageBounds.height(), this.overlayPaint);
            canvas.drawRect(this.cropRect.left, this.cropRect.bottom, this.imageBounds.width(), this.imageBounds.height(), this.overlayPaint);


            // The box drawable is picked by mode and stretched over cropRect, rounded to whole
            // pixels.
            if (this.freeMode) {
                this.freeBoxDrawable.setBounds(Math.round(this.cropRect.left), Math.round(this.cropRect.top), Math.round(this.cropRect.right), Math.round(this.cropRect.bottom));
                this.freeBoxDrawable.draw(canvas);
            } else {
                this.cropBoxDrawable.setBounds(Math.round(this.cropRect.left), Math.round(this.cropRect.top), Math.round(this.cropRect.right), Math.round(this.cropRect.bottom));
                this.cropBoxDrawable.draw(canvas);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // Touches are ignored until draw has measured the image, and once draw has released the
        // detectors. The scale detector always sees the event so it can follow every pointer.
        if (this.imageBounds != null && this.scaleDetector != null) {
            this.scaleDetector.onTouchEvent(event);
            // While a pinch is in progress the gesture detector does not see the event, and true
            // is still returned so the view keeps getting the rest of the stream.
            if (this.scaleDetector.isInProgress() || this.gestureDetector.onTouchEvent(event)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * The box is rebuilt from scratch, not adjusted; passing 0 makes updateCropRect adopt the
     * image's ratio.
     */
    public final void setCropRatio(float ratio) {
        this.cropRatio = ratio;
        this.updateCropRect();
    }

    /**
     * Switching mode resets the box to that mode's default and drops the user's crop.
     */
    public final void setFreeMode(boolean enabled) {
        this.freeMode = enabled;
        this.updateCropRect();
    }

    /**
     * Clearing both rects makes the next draw measure the new image and rebuild the box; cropRatio
     * and freeMode carry over.
     */
    public final void setImageView(ImageView imageView) {
        this.imageBounds = null;
        this.cropRect = null;
        this.imageViewRef = new WeakReference(imageView);
        this.invalidate();
    }
}
