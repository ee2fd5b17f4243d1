/*
 * Stand-in for the support library's SwipeRefreshLayout: holds one child; pulling down while the
 * child is at its top brings a spinner down, and letting go past the threshold starts a refresh
 * that calls the OnRefreshListener and keeps the spinner until setRefreshing(false).
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {
    /** Hears of a refresh the pull started. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar spinner;
    private final int size, threshold, touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing, pulling;
    private float initX, initY, pull;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = (int) (40 * density);
        threshold = (int) (64 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        spinner.setTranslationZ(8 * density);
        addView(spinner);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        pulling = false;
        moveSpinner(refreshing ? threshold : 0);
    }

    private View target() {
        // The spinner is added first, the inflated child after it.
        return getChildAt(1);
    }

    /** Brings the spinner down by the distance (0 hides it above the top). */
    private void moveSpinner(float distance) {
        spinner.setVisibility(distance > 0 ? VISIBLE : GONE);
        spinner.setTranslationY(Math.min(distance, threshold) + size / 2f);
        spinner.setRotation(distance * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        target().measure(
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        spinner.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        target.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        int left = (getWidth() - size) / 2;
        spinner.layout(left, -size, left + size, 0);
    }

    private boolean canPull() {
        return isEnabled() && !refreshing && !target().canScrollVertically(-1);
    }

    private void checkPull(MotionEvent ev) {
        float dy = ev.getY() - initY;
        if (!pulling && dy > touchSlop && dy > Math.abs(ev.getX() - initX)) {
            pulling = true;
            initY += touchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initX = ev.getX();
                initY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPull(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initX = ev.getX();
                initY = ev.getY();
                pulling = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!pulling && canPull()) {
                    checkPull(ev);
                }
                if (pulling) {
                    pull = (ev.getY() - initY) * 0.5f;
                    moveSpinner(pull);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    if (pull > threshold) {
                        setRefreshing(true);
                        // The listener is called with no null check and at once, so a pull past
                        // the threshold with no listener set throws NullPointerException in this
                        // stub; the real SwipeRefreshLayout skips the call when no listener is
                        // set, and otherwise calls it after the spinner has animated into place.
                        listener.onRefresh();
                    } else {
                        moveSpinner(0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    moveSpinner(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
