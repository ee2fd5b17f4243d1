/*
 * Draws a circular progress indicator: a faint full ring, with an arc over it whose sweep is
 * progress out of max, starting at the top. The constructor reads XML attributes into the fields
 * and builds the two paints from the color and stroke width. Setters update the fields and paints,
 * then request a redraw. onMeasure forces a square size and computes arcBounds, inset by half the
 * stroke, which both draw calls use.
 */
package com.albelio.utility;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.albelio.ResourceStyleables;

/**
 * Customizable circular progress bar view.
 */
public class CircleProgressBar extends View {

    /**
     * In pixels, since it goes straight to Paint.setStrokeWidth.
     */
    private float strokeWidth = 4;
    private float progress    = 0;
    private int   min         = 0;
    private int   max         = 100;
    /**
     * Android measures angles clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
     */
    private int   startAngle  = -90;
    private int   color       = Color.DKGRAY;
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * Stays empty until the first onMeasure fills it.
     */
    private RectF arcBounds   = new RectF();

    /**
     * @param context The context.
     * @param attrs Resource attributes.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The indices 0 to 4 below must match the order of the entries in
        // ResourceStyleables.CircleProgressBar.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.CircleProgressBar, 0, 0);
        try {
            strokeWidth = array.getDimension(4, strokeWidth);
            progress = array.getFloat(2, progress);
            color = array.getInt(3, color);
            min = array.getInt(0, min);
            max = array.getInt(1, max);
        } finally {
            // recycle is in finally, so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle();
        }
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The ring uses the progress color with its alpha scaled to 30%. For example, opaque
        // DKGRAY (alpha 255) gets Math.round(76.5) = 77.
        backgroundPaint.setColor(withAlpha(color));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Returns the given color with 30% of its alpha.
     */
    private static int withAlpha(int color) {
        return Color.argb(Math.round(Color.alpha(color) * .3f), Color.red(color), Color.green(color),
                Color.blue(color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcBounds, backgroundPaint);
        // For example, progress 25 with max 100 gives 360 * 25 / 100 = 90 degrees, an arc from 12
        // to 3 o'clock.
        float angle = 360 * progress / max;
        // useCenter is false, so only the arc is stroked, not a pie wedge.
        canvas.drawArc(arcBounds, startAngle, angle, false, progressPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int suggestedWidth = getSuggestedMinimumWidth();
        int suggestedHeight = getSuggestedMinimumHeight();
        suggestedHeight = getDefaultSize(suggestedHeight, heightMeasureSpec);
        suggestedWidth = getDefaultSize(suggestedWidth, widthMeasureSpec);
        // For example, 200 by 150 becomes 150 by 150; with strokeWidth 4, arcBounds is (2, 2, 148,
        // 148), which keeps the whole stroke inside the view.
        int cropsize = Math.min(suggestedWidth, suggestedHeight);
        setMeasuredDimension(cropsize, cropsize);
        arcBounds.set(0.f + strokeWidth / 2.f, 0.f + strokeWidth / 2.f, cropsize - strokeWidth / 2.f,
                cropsize - strokeWidth / 2.f);
    }

    /**
     * @param color The color of the progress bar.
     */
    public void setColor(int color) {
        this.color = color;
        backgroundPaint.setColor(withAlpha(color));
        progressPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    /**
     * @param max The maximum value.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * @param min The minimum value.
     */
    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    /**
     * @param progress Sets the current progress.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * @param progress Sets the progress with an animation.
     */
    public void setProgressWithAnimation(float progress) {
        // ObjectAnimator finds setProgress(float) by the name "progress", so renaming that setter
        // breaks the animation. The change runs over 1500 ms and slows toward the end.
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "progress", progress);
        animation.setDuration(1500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * @param strokeWidth The stroke width.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        invalidate();
        // The re-layout lets onMeasure recompute arcBounds with the new half-stroke inset.
        requestLayout();
    }
}
