/*
 * Stand-in for BigImageView's ProgressPieIndicator: a pie that fills with the
 * download's progress in the middle of the view.
 */
package com.github.piasy.biv.indicator.progresspie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class ProgressPieIndicator {
    private Pie pie;

    public ProgressPieIndicator() {
    }

    /** getView(BigImageView): a 48 dp pie centred in the parent. */
    public View getView(FrameLayout parent) {
        pie = new Pie(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        pie.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return pie;
    }

    public void onProgress(int progress) {
        pie.progress = progress;
        pie.invalidate();
    }

    private static final class Pie extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        int progress;

        Pie(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            bounds.set(0, 0, getWidth(), getHeight());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getWidth() / 24f);
            paint.setColor(0xCCFFFFFF);
            bounds.inset(paint.getStrokeWidth(), paint.getStrokeWidth());
            canvas.drawOval(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(bounds, -90, progress * 3.6f, true, paint);
        }
    }
}
