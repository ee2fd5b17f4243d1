/*
 * Stand-in for the design library's CoordinatorLayout: a FrameLayout whose children may carry a
 * Behavior that places the child after layout and takes its touches. The behavior is named by
 * the child's attribute "layout_behavior" (an attr the app's resources declare), a class name.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    private View touchChild;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the app attribute with the given name from the set. */
    static TypedArray appAttribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[] {id});
    }

    /** What a child does in its CoordinatorLayout. */
    public abstract static class Behavior {
        abstract void onLayoutChild(CoordinatorLayout parent, View child);

        abstract boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev);

        abstract boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior behavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray t = appAttribute(c, attrs, "layout_behavior");
            String name = t.getString(0);
            t.recycle();
            if (name == null) {
                return;
            }
            try {
                // The name is taken as a full class name only, while the library also resolves a
                // name that starts with "." against the app's package.
                behavior = (Behavior) Class.forName(name, true, c.getClassLoader())
                        .getConstructor(Context.class, AttributeSet.class).newInstance(c, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }
    }

    private static Behavior behaviorOf(View child) {
        return ((LayoutParams) child.getLayoutParams()).behavior;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child is laid out as in a FrameLayout before its behavior runs. In the library, a
        // behavior's onLayoutChild that returns true replaces that default layout.
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior b = behaviorOf(child);
            if (b != null && child.getVisibility() != GONE) {
                b.onLayoutChild(this, child);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchChild = null;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Behavior b = behaviorOf(child);
            if (b != null && b.onInterceptTouchEvent(this, child, ev)) {
                touchChild = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike the library, this method does not fall back to View.onTouchEvent when no behavior
        // takes the touch.
        boolean handled = false;
        if (touchChild == null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = getChildCount() - 1; i >= 0 && !handled; i--) {
                View child = getChildAt(i);
                Behavior b = behaviorOf(child);
                if (b != null && b.onTouchEvent(this, child, ev)) {
                    touchChild = child;
                    handled = true;
                }
            }
        } else if (touchChild != null) {
            handled = behaviorOf(touchChild).onTouchEvent(this, touchChild, ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchChild = null;
        }
        return handled;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
