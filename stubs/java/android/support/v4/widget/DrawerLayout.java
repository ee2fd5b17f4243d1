/*
 * Stand-in for the support library's DrawerLayout: the content fills the layout and the child
 * with android:layout_gravity "start" is the drawer, sliding in over the content under a scrim.
 * openDrawer opens it, closeDrawers closes it, isDrawerOpen tells whether it is open; a swipe
 * from the start edge, a drag of the open drawer and a tap on the scrim move it too. Drawer
 * listeners hear every slide, opening and closing. The gravity that openDrawer and isDrawerOpen
 * take names the drawer; the callers pass Gravity.START, the side of the only one.
 */
package android.support.v4.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    /** What a drawer toggle listens to. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();
    private final int edge, touchSlop;
    private float offset;
    private boolean open;
    private ValueAnimator animator;
    private boolean tracking, dragging;
    private float initX, initY, startOffset;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edge = (int) (20 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Adds a drawer listener. */
    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Opens the drawer (the start one, the only one). */
    public void openDrawer(int gravity) {
        // The gravity is not read: whatever side is passed, the one start-side drawer opens. The
        // real DrawerLayout instead looks for a drawer on that side and throws
        // IllegalArgumentException when it has none.
        animateTo(1);
    }

    /** Closes the drawer. */
    public void closeDrawers() {
        animateTo(0);
    }

    /** Whether the drawer (the start one, the only one) is open. */
    public boolean isDrawerOpen(int gravity) {
        // The gravity is ignored here too, so this always gives the start drawer's state, whereas
        // the real DrawerLayout answers false for a side that holds no drawer.
        return open;
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            int start = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
            if (gravity == start) {
                return child;
            }
        }
        return null;
    }

    private int hiddenSide() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? 1 : -1;
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (!isLaidOut() || getWindowToken() == null) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration((long) (250 * Math.abs(target - offset)) + 1);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(float value) {
        View drawer = drawer();
        offset = Math.max(0, Math.min(1, value));
        applyOffset(drawer);
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onDrawerSlide(drawer, offset);
        }
        if (offset == 1 && !open) {
            open = true;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onDrawerOpened(drawer);
            }
        } else if (offset == 0 && open) {
            open = false;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onDrawerClosed(drawer);
            }
        }
    }

    private void applyOffset(View drawer) {
        drawer.setTranslationX(hiddenSide() * (1 - offset) * drawer.getWidth());
        drawer.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset(drawer());
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        View drawer = drawer();
        if (child != drawer && offset > 0) {
            canvas.save();
            canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            canvas.drawColor(((int) (0x99 * offset)) << 24);
            canvas.restore();
        }
        return result;
    }

    private boolean inDrawer(View drawer, float x) {
        float l = drawer.getLeft() + drawer.getTranslationX();
        return x >= l && x < l + drawer.getWidth();
    }

    private boolean atEdge(float x) {
        return hiddenSide() < 0 ? x < edge : x > getWidth() - edge;
    }

    private void checkDrag(MotionEvent ev) {
        float dx = ev.getX() - initX;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - initY)
                && (offset > 0 || dx * hiddenSide() < 0)) {
            dragging = true;
            if (animator != null) {
                animator.cancel();
            }
            startOffset = offset;
            initX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void down(MotionEvent ev) {
        initX = ev.getX();
        initY = ev.getY();
        dragging = false;
        tracking = offset > 0 || atEdge(initX);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View drawer = drawer();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return offset > 0 && !inDrawer(drawer, initX);
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging) {
                    checkDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View drawer = drawer();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging) {
                    checkDrag(ev);
                }
                if (dragging && drawer.getWidth() > 0) {
                    setOffset(startOffset - hiddenSide() * (ev.getX() - initX) / drawer.getWidth());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    animateTo(offset > 0.5f ? 1 : 0);
                } else if (offset > 0 && !inDrawer(drawer, ev.getX())) {
                    closeDrawers();
                }
                tracking = dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
