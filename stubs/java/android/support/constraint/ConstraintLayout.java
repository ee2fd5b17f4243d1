/*
 * Stand-in for ConstraintLayout, simply laid out: the children lie over each other from the
 * top-left corner (inside padding and margins), and 0dp ("match constraint") sizes fill the
 * layout. A child whose LayoutParams.dimensionRatio is set (app attribute
 * "layout_constraintDimensionRatio", "H,w:h" as in "H,9:16") gets its height from its width.
 */
package android.support.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public String dimensionRatio;

        /**
         * Only dimensionRatio is read; every constraint attribute that ConstraintLayout's own
         * LayoutParams reads is ignored here.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            int id = c.getResources().getIdentifier("layout_constraintDimensionRatio", "attr", c.getPackageName());
            TypedArray t = c.obtainStyledAttributes(attrs, new int[] {id});
            dimensionRatio = t.getString(0);
            t.recycle();
        }
    }

    /** The spec for a child side: fixed, filling what is left (match parent or 0dp), or wrapping. */
    private static int childSpec(int parentSpec, int used, int size) {
        if (size > 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        int mode = MeasureSpec.getMode(parentSpec);
        int space = Math.max(0, MeasureSpec.getSize(parentSpec) - used);
        if (size == LayoutParams.WRAP_CONTENT) {
            return getChildMeasureSpec(parentSpec, used, size);
        }
        return mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(space, MeasureSpec.EXACTLY);
    }

    private void measureOne(View child, int widthSpec, int heightSpec) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int ws = childSpec(widthSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        int hs = childSpec(heightSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
        String ratio = lp.dimensionRatio;
        if (ratio != null) {
            int colon = ratio.indexOf(':');
            float rw = Float.parseFloat(ratio.substring(ratio.indexOf(',') + 1, colon));
            float rh = Float.parseFloat(ratio.substring(colon + 1));
            if (MeasureSpec.getMode(ws) != MeasureSpec.EXACTLY) {
                child.measure(ws, hs);
                ws = MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            }
            // Height always follows width here, even for a "W," ratio, where ConstraintLayout
            // computes the width instead. A ratio with no colon, such as "1.5", is a plain number
            // ConstraintLayout accepts, but it makes the substring calls above throw.
            hs = MeasureSpec.makeMeasureSpec(Math.round(MeasureSpec.getSize(ws) * rh / rw), MeasureSpec.EXACTLY);
        }
        child.measure(ws, hs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureOne(child, widthMeasureSpec, heightMeasureSpec);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        int w = resolveSize(Math.max(maxW + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int h = resolveSize(Math.max(maxH + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int exactW = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int exactH = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        boolean wExact = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean hExact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            boolean fillW = lp.width == LayoutParams.MATCH_PARENT || lp.width == 0;
            boolean fillH = lp.height == LayoutParams.MATCH_PARENT || lp.height == 0;
            if (child.getVisibility() != GONE && ((fillW && !wExact) || (fillH && !hExact))) {
                measureOne(child, exactW, exactH);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
