/*
 * Stand-in for the design library's BottomSheetBehavior: keeps its CoordinatorLayout child at the
 * bottom, collapsed (showing the peek height, app attribute "behavior_peekHeight") or expanded
 * (the whole sheet). setState sets the state and dragging the sheet moves it; the callback
 * mCallback hears of slides and state changes. mHideable is hideable (the app turns it off),
 * mState the state.
 */
package android.support.design.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior {
    public static final int STATE_COLLAPSED = 4;
    private static final int DRAGGING = 1, SETTLING = 2, EXPANDED = 3;

    /**
     * Hears of the sheet's state changes, a(int), and slides, a(float) (0 collapsed, 1 expanded).
     * The real callback's onStateChanged and onSlide also take the sheet view, which the app's
     * callback does not, so these keep their short names.
     */
    public abstract static class BottomSheetCallback {
        public abstract void a(int newState);

        public abstract void a(float slideOffset);
    }

    /** Whether the sheet can be hidden by dragging it down (the app sets false). */
    public boolean mHideable;
    /** The state. */
    public int mState = STATE_COLLAPSED;
    /** The callback. */
    public BottomSheetCallback mCallback;

    private final int peekHeight, touchSlop, minFling, maxFling;
    private View sheet;
    private int parentHeight;
    private ValueAnimator animator;
    private boolean dragging, ignore;
    private float initX, initY, lastY;
    private VelocityTracker velocityTracker;

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        TypedArray t = CoordinatorLayout.appAttribute(context, attrs, "behavior_peekHeight");
        peekHeight = t.getDimensionPixelSize(0, 0);
        t.recycle();
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    /** The behavior of the view. */
    public static BottomSheetBehavior from(View view) {
        return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).behavior;
    }

    /** Sets the state: 3 expanded, 4 collapsed. */
    public void setState(int state) {
        // There is no hidden state: mHideable is never read, and any state other than 3 settles at
        // the collapsed top. The real behavior can hide a hideable sheet, and it throws when
        // dragging or settling is set from outside.
        if (state == mState) {
            return;
        }
        if (sheet == null || parentHeight == 0) {
            mState = state;
            return;
        }
        settle(state);
    }

    private int expandedTop() {
        return Math.max(0, parentHeight - sheet.getHeight());
    }

    private int collapsedTop() {
        return Math.max(expandedTop(), parentHeight - peekHeight);
    }

    private int topFor(int state) {
        return state == EXPANDED ? expandedTop() : collapsedTop();
    }

    @Override
    void onLayoutChild(CoordinatorLayout parent, View child) {
        int oldTop = sheet == child ? sheet.getTop() : 0;
        boolean moving = sheet == child && (mState == DRAGGING || mState == SETTLING);
        sheet = child;
        parentHeight = parent.getHeight();
        int target = moving ? oldTop : topFor(mState);
        child.offsetTopAndBottom(target - child.getTop());
    }

    private void moveTo(int top) {
        sheet.offsetTopAndBottom(top - sheet.getTop());
        int collapsed = collapsedTop();
        // The real behavior skips a null callback. Here, mCallback must be set before the sheet
        // moves or its state changes, or these calls throw NullPointerException.
        mCallback.a((float) (collapsed - top) / Math.max(1, collapsed - expandedTop()));
    }

    private void setStateInternal(int state) {
        if (mState != state) {
            mState = state;
            mCallback.a(state);
        }
    }

    private void settle(int state) {
        if (animator != null) {
            animator.cancel();
        }
        int target = topFor(state);
        setStateInternal(SETTLING);
        animator = ValueAnimator.ofInt(sheet.getTop(), target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        ValueAnimator own = animator;
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                if (animator == own) {
                    animator = null;
                    setStateInternal(state);
                }
            }
        });
        animator.start();
    }

    private static boolean canScrollUp(View v) {
        if (v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i).getVisibility() == View.VISIBLE && canScrollUp(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean inSheet(View child, float x, float y) {
        return x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom();
    }

    private void down(View child, MotionEvent ev) {
        initX = ev.getX();
        initY = lastY = ev.getY();
        dragging = false;
        ignore = !child.isShown() || !inSheet(child, initX, initY);
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    private boolean checkDrag(CoordinatorLayout parent, View child, MotionEvent ev) {
        float dy = ev.getY() - initY;
        if (ignore || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - initX)) {
            return false;
        }
        boolean can = mState == EXPANDED ? dy > 0 && !canScrollUp(child) : dy < 0;
        if (!can) {
            ignore = true;
            return false;
        }
        dragging = true;
        lastY = initY + (dy > 0 ? touchSlop : -touchSlop);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setStateInternal(DRAGGING);
        ViewParent p = parent.getParent();
        if (p != null) {
            p.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(child, ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDrag(parent, child, ev);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(child, ev);
                return !ignore;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkDrag(parent, child, ev)) {
                    int top = Math.max(expandedTop(), Math.min(collapsedTop(), child.getTop() + (int) (ev.getY() - lastY)));
                    lastY = ev.getY();
                    moveTo(top);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float vy = velocityTracker.getYVelocity();
                    int top = child.getTop(), collapsed = collapsedTop();
                    int state;
                    if (vy < -minFling) {
                        state = EXPANDED;
                    } else if (vy > minFling) {
                        state = STATE_COLLAPSED;
                    } else {
                        state = top - expandedTop() < collapsed - top ? EXPANDED : STATE_COLLAPSED;
                    }
                    settle(state);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return !ignore;
    }
}
