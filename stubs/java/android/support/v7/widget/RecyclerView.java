/*
 * Stand-in for the support library's RecyclerView: a vertical list whose layout manager places
 * the adapter's items (binding only those it needs), scrolled by touch, fling or position, with
 * scroll listeners told of each move and of layouts that change the visible items. Nested in it
 * are the Adapter, ViewHolder, OnScrollListener, LayoutManager, Recycler and State.
 */
package android.support.v7.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

/**
 * A vertical-only list: on each layout pass the layout manager walks the adapter's items from the
 * first. It measures the items above the window, caching heights per width, and binds and places
 * only the items inside the window. Unused holders go to a pool kept per view type. Unlike the
 * library, there are no item animations, decorations, horizontal scrolling or prefetch, and every
 * pass starts its walk at item zero.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    Adapter adapter;
    LayoutManager layout;
    final Recycler recycler = new Recycler(this);
    final State state = new State();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private boolean inPass;
    private int reportedFirst = NO_POSITION, reportedLast = NO_POSITION;

    private final int touchSlop, minFling, maxFling;
    private boolean dragging;
    private float initX, initY, lastY;
    private VelocityTracker velocityTracker;
    private final OverScroller scroller;
    private int lastScrollY;
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) {
                return;
            }
            int y = scroller.getCurrY();
            int dy = y - lastScrollY;
            lastScrollY = y;
            if (scrollInternal(dy) != dy) {
                scroller.abortAnimation();
            } else if (!scroller.isFinished()) {
                postOnAnimation(this);
            }
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Unlike the library, which unregisters the old adapter, an earlier adapter stays
        // registered here. A null adapter throws. Setting the same adapter twice makes
        // android.database.Observable throw IllegalStateException.
        adapter.mObservable.registerObserver(this);
        requestLayout();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.rv = this;
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls at once so the item at the position is at the top. */
    public void scrollToPosition(int position) {
        stopScroll();
        layout.pending = position;
        requestLayout();
    }

    /** Scrolls smoothly until the item at the position is at the top. */
    public void smoothScrollToPosition(int position) {
        if (getWidth() == 0) {
            return;
        }
        stopScroll();
        int dy = layout.topOf(recycler, position) - layout.offset;
        if (dy != 0) {
            lastScrollY = 0;
            // Smooth scrolling is one OverScroller run owned by the list, not the library's
            // per-layout-manager SmoothScroller.
            scroller.startScroll(0, 0, 0, dy, Math.min(1000, 250 + Math.abs(dy) / 4));
            postOnAnimation(scrollStep);
        }
    }

    void attach(View view) {
        addViewInLayout(view, -1, view.getLayoutParams(), true);
    }

    void dataChanged(int start) {
        recycler.invalidate(start);
        requestLayout();
    }

    /** Runs a layout pass of the layout manager over the current size and scroll offset. */
    void layoutPass() {
        if (getWidth() == 0) {
            recycler.clear();
            return;
        }
        inPass = true;
        try {
            state.count = adapter.getItemCount();
            layout.onLayoutChildren(recycler, state);
        } finally {
            inPass = false;
        }
        invalidate();
    }

    int scrollInternal(int dy) {
        if (getWidth() == 0) {
            return 0;
        }
        int consumed = layout.scrollBy(dy);
        if (consumed != 0) {
            dispatchScrolled(consumed);
        }
        return consumed;
    }

    private void dispatchScrolled(int dy) {
        reportedFirst = layout.first;
        reportedLast = layout.last;
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrolled(this, 0, dy);
        }
    }

    private void stopScroll() {
        removeCallbacks(scrollStep);
        scroller.abortAnimation();
    }

    @Override
    public void requestLayout() {
        if (!inPass) {
            super.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // wrap_content is not wrapped: an AT_MOST spec gives the full offered size, whereas the
        // library's auto-measure sizes the list to its items.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Once the list has a width, a missing adapter or layout manager throws here; the library
        // instead skips the layout.
        layoutPass();
        if (layout.first != reportedFirst || layout.last != reportedLast) {
            dispatchScrolled(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? layout.offset > 0 : layout.offset < layout.maxOffset;
    }

    private boolean checkDrag(MotionEvent ev) {
        float dy = ev.getY() - initY;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - initX)) {
            dragging = true;
            lastY = initY + (dy > 0 ? touchSlop : -touchSlop);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void track(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void down(MotionEvent ev) {
        initX = ev.getX();
        initY = lastY = ev.getY();
        dragging = !scroller.isFinished();
        stopScroll();
        if (dragging && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void resetTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                resetTouch();
                return wasDragging;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || checkDrag(ev)) {
                    // Only the first pointer's Y is followed; the library tracks an active pointer
                    // id and handles secondary pointers going down and up.
                    int dy = (int) (lastY - ev.getY());
                    if (dy != 0) {
                        lastY -= dy;
                        scrollInternal(dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        lastScrollY = 0;
                        scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                        postOnAnimation(scrollStep);
                    }
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                break;
            default:
                break;
        }
        return true;
    }

    // Item views are inflated with this list as their parent, so they get these params.
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** An item's layout params: margins, and the holder whose view it is. */
    static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;

        LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

    /** The adapter position of an item view placed by this list. */
    static int positionOf(View view) {
        return ((LayoutParams) view.getLayoutParams()).holder.position;
    }

    /** Holds one item view; the list binds it to a position. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return viewType;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** The items a list shows. */
    public abstract static class Adapter {
        /** The lists showing this adapter; notifyChanged() tells them everything changed. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        /**
         * Abstract here, while the library's getItemViewType defaults to 0, so adapters there may
         * leave it out.
         */
        public abstract int getItemViewType(int position);

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /**
         * Unlike the library, inserts and removals are not animated: every item from the position
         * on is unbound and remeasured at the next layout.
         */
        public void notifyItemInserted(int position) {
            mObservable.changedFrom(position);
        }

        public void notifyItemRemoved(int position) {
            mObservable.changedFrom(position);
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            // itemCount is ignored; everything from positionStart on is treated as changed.
            mObservable.changedFrom(positionStart);
        }
    }

    public static class AdapterDataObservable extends Observable<RecyclerView> {
        /** Every item may have changed. */
        public void notifyChanged() {
            changedFrom(0);
        }

        void changedFrom(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).dataChanged(position);
            }
        }
    }

    /** Listener for scrolls: onScrolled is called after each scroll with the distance moved. */
    public abstract static class OnScrollListener {
        /**
         * Only onScrolled exists here; the library's onScrollStateChanged, with its idle, dragging
         * and settling states, is never called.
         */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Places items: rows of spans top to bottom (linear, grid) or, staggered, each item into the
     * shortest column. It keeps the scroll offset in pixels from the top of the content.
     */
    public abstract static class LayoutManager {
        RecyclerView rv;
        int offset;
        int maxOffset = Integer.MAX_VALUE;
        int pending = NO_POSITION;
        int first = NO_POSITION, last = NO_POSITION;

        public int getItemCount() {
            // With no list or adapter this throws, where the library returns 0.
            return rv.adapter.getItemCount();
        }

        boolean staggered() {
            return false;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }

        void onPassStart() {
        }

        void onPlaced(View view, int column) {
        }

        int scrollBy(int dy) {
            int old = offset;
            offset = Math.max(0, offset + dy);
            rv.layoutPass();
            return offset - old;
        }

        int topOf(Recycler recycler, int position) {
            return walk(recycler, rv.adapter.getItemCount(), position);
        }

        /** The layout pass. */
        public void onLayoutChildren(Recycler recycler, State state) {
            if (pending != NO_POSITION) {
                offset = walk(recycler, state.count, pending);
                pending = NO_POSITION;
            }
            int winH = rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
            for (int attempt = 0; attempt < 2; attempt++) {
                offset = Math.max(0, offset);
                recycler.begin();
                onPassStart();
                first = last = NO_POSITION;
                int end = walk(recycler, state.count, NO_POSITION);
                recycler.end();
                maxOffset = end < 0 ? Integer.MAX_VALUE : Math.max(0, end - winH);
                if (offset <= maxOffset) {
                    break;
                }
                offset = maxOffset;
            }
        }

        /**
         * Walks the items from the first. With a target it returns that item's top (or the
         * content height when the target is past the end); otherwise it places the items inside
         * the window and returns the content height, or -1 when it stopped below the window.
         */
        private int walk(Recycler recycler, int count, int target) {
            boolean staggered = staggered();
            int n = spanCount();
            int padL = rv.getPaddingLeft(), padT = rv.getPaddingTop();
            int innerW = rv.getWidth() - padL - rv.getPaddingRight();
            int winH = rv.getHeight() - padT - rv.getPaddingBottom();
            int[] bottoms = new int[n];
            int rowTop = 0, rowBottom = 0, col = n;
            // Unlike the library, which lays out from an anchor view, each pass starts at item
            // zero and measures every item above the window, reusing cached heights where the
            // width matches.
            for (int p = 0; p < count; p++) {
                int span = staggered ? 1 : spanSize(p);
                int column = 0, top;
                if (staggered) {
                    for (int k = 1; k < n; k++) {
                        if (bottoms[k] < bottoms[column]) {
                            column = k;
                        }
                    }
                    top = bottoms[column];
                } else {
                    if (col + span > n) {
                        rowTop = rowBottom;
                        col = 0;
                    }
                    column = col;
                    col += span;
                    top = rowTop;
                }
                if (p == target) {
                    return top;
                }
                if (target < 0 && top >= offset + winH) {
                    return -1;
                }
                int left = innerW * column / n;
                int width = innerW * (column + span) / n - left;
                int h = recycler.cachedHeight(p, width);
                if (target >= 0 || (h >= 0 && top + h <= offset)) {
                    if (h < 0) {
                        h = recycler.measure(p, width);
                    }
                } else {
                    View view = recycler.place(p, padL + left, padT + top - offset, width);
                    h = recycler.cachedHeight(p, width);
                    onPlaced(view, column);
                    if (top + h > offset) {
                        if (first == NO_POSITION) {
                            first = p;
                        }
                        last = Math.max(last, p);
                    }
                }
                if (staggered) {
                    bottoms[column] = top + h;
                } else {
                    rowBottom = Math.max(rowBottom, top + h);
                }
            }
            if (!staggered) {
                return rowBottom;
            }
            int max = 0;
            for (int b : bottoms) {
                max = Math.max(max, b);
            }
            return max;
        }
    }

    /**
     * The recycler: hands the layout pass bound item views (kept, rebound or created through the
     * adapter), keeps unused holders by view type for reuse, and remembers each item's measured
     * height.
     */
    public static final class Recycler {
        private final RecyclerView rv;
        private SparseArray<RecyclerView.ViewHolder> attached = new SparseArray<>();
        private SparseArray<RecyclerView.ViewHolder> previous = new SparseArray<>();
        private final ArrayList<RecyclerView.ViewHolder> scrap = new ArrayList<>();
        private final SparseArray<ArrayList<RecyclerView.ViewHolder>> pool = new SparseArray<>();
        private final SparseIntArray heights = new SparseIntArray();
        private final SparseIntArray widths = new SparseIntArray();

        Recycler(RecyclerView rv) {
            this.rv = rv;
        }

        /** Items from the position on have changed: their views need binding and measuring again. */
        void invalidate(int start) {
            for (int i = attached.size() - 1; i >= 0; i--) {
                if (attached.keyAt(i) >= start) {
                    RecyclerView.ViewHolder h = attached.valueAt(i);
                    h.position = RecyclerView.NO_POSITION;
                    scrap.add(h);
                    attached.removeAt(i);
                }
            }
            for (int i = heights.size() - 1; i >= 0; i--) {
                if (heights.keyAt(i) >= start) {
                    heights.removeAt(i);
                }
            }
            for (int i = widths.size() - 1; i >= 0; i--) {
                if (widths.keyAt(i) >= start) {
                    widths.removeAt(i);
                }
            }
        }

        /** Detaches every item view. */
        void clear() {
            begin();
            end();
            heights.clear();
            widths.clear();
        }

        void begin() {
            SparseArray<RecyclerView.ViewHolder> t = previous;
            previous = attached;
            attached = t;
            attached.clear();
        }

        void end() {
            for (int i = 0; i < previous.size(); i++) {
                recycle(previous.valueAt(i));
            }
            previous.clear();
            for (RecyclerView.ViewHolder h : scrap) {
                recycle(h);
            }
            scrap.clear();
        }

        int cachedHeight(int position, int width) {
            return widths.get(position, -1) == width ? heights.get(position, -1) : -1;
        }

        /** Binds, measures and lays out the item's view with its top-left corner at left, top. */
        View place(int position, int left, int top, int width) {
            RecyclerView.ViewHolder h = obtain(position);
            attached.put(position, h);
            View v = h.itemView;
            if (v.getParent() == null) {
                rv.attach(v);
            }
            measure(h, width);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int l = left + lp.leftMargin, t = top + lp.topMargin;
            v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight());
            return v;
        }

        /** Binds and measures the item without showing it; returns its height. */
        int measure(int position, int width) {
            RecyclerView.ViewHolder h = obtain(position);
            int height = measure(h, width);
            recycle(h);
            return height;
        }

        private int measure(RecyclerView.ViewHolder h, int width) {
            View v = h.itemView;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int ws = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // A row is as tall as it says, or as its content (no row layout asks for the list's height).
            int hs = lp.height >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(ws, hs);
            int height = v.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            heights.put(h.position, height);
            widths.put(h.position, width);
            return height;
        }

        /** The holder bound to the position: the one already showing it, else one of its view type. */
        private RecyclerView.ViewHolder obtain(int position) {
            RecyclerView.Adapter adapter = rv.adapter;
            int type = adapter.getItemViewType(position);
            RecyclerView.ViewHolder h = previous.get(position);
            if (h != null && h.viewType == type) {
                previous.remove(position);
                return h;
            }
            h = null;
            for (int i = 0; i < scrap.size(); i++) {
                if (scrap.get(i).viewType == type) {
                    h = scrap.remove(i);
                    break;
                }
            }
            ArrayList<RecyclerView.ViewHolder> held = pool.get(type);
            if (h == null && held != null && !held.isEmpty()) {
                h = held.remove(held.size() - 1);
            }
            if (h == null) {
                h = adapter.onCreateViewHolder(rv, type);
                h.viewType = type;
            }
            ((RecyclerView.LayoutParams) h.itemView.getLayoutParams()).holder = h;
            h.position = position;
            adapter.onBindViewHolder(h, position);
            return h;
        }

        private void recycle(RecyclerView.ViewHolder h) {
            if (h.itemView.getParent() == rv) {
                rv.removeViewInLayout(h.itemView);
            }
            h.position = RecyclerView.NO_POSITION;
            ArrayList<RecyclerView.ViewHolder> held = pool.get(h.viewType);
            if (held == null) {
                held = new ArrayList<>();
                pool.put(h.viewType, held);
            }
            // The pool here has no limit per view type; the library's RecycledViewPool keeps five
            // holders per type by default.
            held.add(h);
        }
    }

    /** What a layout pass knows of the adapter (its item count). */
    public static final class State {
        int count;

        State() {
        }
    }
}
