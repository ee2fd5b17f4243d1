/*
 * Stand-in for the support library's ViewPager: the adapter's pages side by side, one page wide,
 * the current one shown; a horizontal swipe or setCurrentItem moves between them and the page
 * change listeners (OnPageChangeListener) hear of it. Pages within the offscreen limit stay
 * instantiated.
 */
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Unlike the library, this pager saves no instance state, so mCurItem is not restored when the
 * view is recreated, and it has no arrow-key paging.
 */
public class ViewPager extends ViewGroup {
    private static final int IDLE = 0, DRAGGING = 1, SETTLING = 2;

    /** Hears of page scrolls, selections and scroll state changes (0 idle, 1 dragging, 2 settling). */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** The adapter. */
    public PagerAdapter mAdapter;
    /** The current item. */
    public int mCurItem;

    private static final class Item {
        Object object;
        int position;
    }

    private final ArrayList<Item> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final Scroller scroller;
    private final int touchSlop, minFling, maxFling, flingDistance;
    private int offscreenLimit = 1;
    private int scrollState = IDLE;
    private boolean firstLayout = true;
    private boolean dragging, unableToDrag;
    private float initX, initY, lastX;
    private VelocityTracker velocityTracker;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                pageScrolled(scroller.getCurrX());
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            completeScroll();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledPagingTouchSlop();
        minFling = (int) (400 * getResources().getDisplayMetrics().density);
        maxFling = vc.getScaledMaximumFlingVelocity();
        flingDistance = (int) (25 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(PagerAdapter adapter) {
        // Unlike the library, this neither unregisters from nor destroys the pages of a previous
        // adapter, and a null adapter throws at the next line.
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(observer);
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, !firstLayout, false, 0);
    }

    public void setOffscreenPageLimit(int limit) {
        // The library raises a limit below 1 to 1 and skips populate when the limit is unchanged.
        // Here the value is used as given, so 0 keeps only the current page.
        offscreenLimit = limit;
        populate();
    }

    /** Adds a page change listener. */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void setCurrentItemInternal(int item, boolean smooth, boolean always, int velocity) {
        if (mAdapter.getCount() <= 0) {
            return;
        }
        if (!always && mCurItem == item && !items.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean selected = mCurItem != item;
        mCurItem = item;
        if (firstLayout) {
            if (selected) {
                dispatchSelected(item);
            }
            requestLayout();
            return;
        }
        populate();
        int destX = item * pageWidth();
        if (smooth) {
            smoothScrollTo(destX, velocity);
            if (selected) {
                dispatchSelected(item);
            }
        } else {
            if (selected) {
                dispatchSelected(item);
            }
            removeCallbacks(settle);
            scroller.abortAnimation();
            scrollTo(destX, 0);
            pageScrolled(destX);
            setScrollState(IDLE);
        }
    }

    private void smoothScrollTo(int x, int velocity) {
        int sx = getScrollX();
        int dx = x - sx;
        if (dx == 0) {
            completeScroll();
            return;
        }
        setScrollState(SETTLING);
        int width = Math.max(1, pageWidth());
        int duration;
        velocity = Math.abs(velocity);
        // The library divides a distance of half a page, eased by the remaining distance, by the
        // velocity, while this divides the raw dx. For example, dx 540 at 1800 px/s gives 4 × 300
        // = 1200 ms, which is then capped to 600.
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs((float) dx / velocity));
        } else {
            duration = (int) ((Math.abs((float) dx) / width + 1) * 100);
        }
        scroller.startScroll(sx, 0, dx, 0, Math.min(duration, 600));
        removeCallbacks(settle);
        postOnAnimation(settle);
    }

    private void completeScroll() {
        removeCallbacks(settle);
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            scrollTo(scroller.getFinalX(), 0);
            pageScrolled(scroller.getFinalX());
        }
        setScrollState(IDLE);
        populate();
    }

    /** Instantiates the pages within the offscreen limit of mCurItem and destroys the others. */
    private void populate() {
        int count = mAdapter.getCount();
        int first = Math.max(0, mCurItem - offscreenLimit);
        int last = Math.min(count - 1, mCurItem + offscreenLimit);
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.position < first || item.position > last) {
                items.remove(i);
                mAdapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int p = first; p <= last; p++) {
            int index = 0;
            while (index < items.size() && items.get(index).position < p) {
                index++;
            }
            Item item = index < items.size() ? items.get(index) : null;
            if (item == null || item.position != p) {
                item = new Item();
                item.position = p;
                item.object = mAdapter.instantiateItem(this, p);
                items.add(index, item);
            }
        }
        mAdapter.finishUpdate(this);
    }

    /** The adapter changed: the pages already made keep their positions; more or fewer follow. */
    private void dataSetChanged() {
        if (mAdapter.getCount() > 0) {
            setCurrentItemInternal(mCurItem, false, true, 0);
        } else {
            mCurItem = 0;
            populate();
        }
        requestLayout();
    }

    private Item infoForChild(View child) {
        for (Item item : items) {
            if (mAdapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(settle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (firstLayout) {
            populate();
        }
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int ws = MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(ws, hs);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        int width = pageWidth();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Item item = child.getVisibility() == GONE ? null : infoForChild(child);
            if (item != null) {
                // Each page is one full page wide. The adapter's getPageWidth is never called
                // here, unlike the library, which sizes and places pages by it.
                int left = getPaddingLeft() + item.position * width;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        int destX = mCurItem * width;
        if (firstLayout || (scrollState == IDLE && getScrollX() != destX)) {
            scrollTo(destX, 0);
            pageScrolled(destX);
        }
        firstLayout = false;
    }

    private void pageScrolled(int x) {
        int width = pageWidth();
        if (width <= 0 || items.isEmpty()) {
            return;
        }
        int position = x / width;
        int offsetPixels = x - position * width;
        float offset = (float) offsetPixels / width;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void dispatchSelected(int position) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPageSelected(position);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPageScrollStateChanged(state);
            }
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(DRAGGING);
    }

    private void performDrag(float x) {
        float deltaX = lastX - x;
        lastX = x;
        int width = pageWidth();
        float scrollX = getScrollX() + deltaX;
        float max = Math.max(0, (mAdapter.getCount() - 1) * width);
        scrollX = Math.max(0, Math.min(scrollX, max));
        lastX += scrollX - (int) scrollX;
        scrollTo((int) scrollX, 0);
        pageScrolled((int) scrollX);
    }

    private void resetTouch() {
        dragging = false;
        unableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private boolean checkDrag(MotionEvent ev) {
        float xDiff = Math.abs(ev.getX() - initX);
        float yDiff = Math.abs(ev.getY() - initY);
        // The library first checks whether a child under the touch can scroll horizontally and
        // leaves the swipe to that child. This check has no such step, so the pager takes the
        // drag.
        if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
            startDrag();
            lastX = ev.getX() > initX ? initX + touchSlop : initX - touchSlop;
            return true;
        }
        if (yDiff > touchSlop) {
            unableToDrag = true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            return false;
        }
        if (mAdapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            initX = lastX = ev.getX();
            initY = ev.getY();
            unableToDrag = false;
            if (scrollState == SETTLING && Math.abs(scroller.getFinalX() - scroller.getCurrX()) > touchSlop) {
                removeCallbacks(settle);
                scroller.abortAnimation();
                populate();
                startDrag();
            } else {
                dragging = false;
            }
        } else if (action == MotionEvent.ACTION_MOVE && !dragging && !unableToDrag) {
            if (checkDrag(ev)) {
                performDrag(ev.getX());
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        // Only the first pointer's x is followed, while the library tracks an active pointer id
        // and switches pointers on ACTION_POINTER_UP.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(settle);
                scroller.abortAnimation();
                initX = lastX = ev.getX();
                initY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDrag(ev);
                }
                if (dragging) {
                    performDrag(ev.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) velocityTracker.getXVelocity();
                    int width = Math.max(1, pageWidth());
                    int page = getScrollX() / width;
                    float pageOffset = (float) (getScrollX() - page * width) / width;
                    int totalDelta = (int) (ev.getX() - initX);
                    int target;
                    if (Math.abs(totalDelta) > flingDistance && Math.abs(velocity) > minFling) {
                        target = velocity > 0 ? page : page + 1;
                    } else {
                        target = page + (int) (pageOffset + (page >= mCurItem ? 0.4f : 0.6f));
                    }
                    setCurrentItemInternal(target, true, true, velocity);
                } else if (scrollState != IDLE) {
                    smoothScrollTo(mCurItem * pageWidth(), 0);
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    smoothScrollTo(mCurItem * pageWidth(), 0);
                }
                resetTouch();
                break;
            default:
                break;
        }
        return true;
    }
}
