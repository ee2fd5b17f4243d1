/*
 * Stand-in for the design library's FloatingActionButton: a round, raised image button in the
 * theme's accent colour; show(listener, fromUser) shows it and hide(listener, fromUser) hides it
 * (gone), scaling it in and out once it has been laid out. The app passes no listener.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    /** The type of the show and hide listener. */
    public abstract static class OnVisibilityChangedListener {
    }

    private boolean hiding;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.getPaint().setColor(t.getColor(0, 0xFF888888));
        t.recycle();
        setBackground(oval);
        setScaleType(ScaleType.CENTER);
        setElevation(6 * getResources().getDisplayMetrics().density);
    }

    /** Shows the button. */
    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        if (getVisibility() == VISIBLE && !hiding) {
            return;
        }
        hiding = false;
        animate().cancel();
        boolean animate = isLaidOut() && getVisibility() != VISIBLE;
        setVisibility(VISIBLE);
        if (!animate) {
            setScaleX(1);
            setScaleY(1);
            setAlpha(1f);
            return;
        }
        setScaleX(0);
        setScaleY(0);
        setAlpha(0f);
        animate().scaleX(1).scaleY(1).alpha(1f).setDuration(200);
    }

    /** Hides the button. */
    public void hide(OnVisibilityChangedListener listener, boolean fromUser) {
        if (getVisibility() != VISIBLE || hiding) {
            return;
        }
        animate().cancel();
        Runnable end = () -> {
            hiding = false;
            setVisibility(GONE);
        };
        if (!isLaidOut()) {
            end.run();
            return;
        }
        hiding = true;
        animate().scaleX(0).scaleY(0).alpha(0f).setDuration(200).withEndAction(end);
    }
}
