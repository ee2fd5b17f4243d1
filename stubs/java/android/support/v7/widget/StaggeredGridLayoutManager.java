/*
 * Stand-in for the support library's StaggeredGridLayoutManager: vertical columns (spans, field
 * mSpans) each item going to the shortest one; mSpanCount is the span count, 2. Nested in it is
 * the Span.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /** The span count. */
    public int mSpanCount;
    /** The spans. */
    public Span[] mSpans;
    /** Reverse layout (never set here). */
    public boolean mReverseLayout;

    public StaggeredGridLayoutManager() {
        mSpanCount = 2;
        mSpans = new Span[mSpanCount];
        for (int i = 0; i < mSpanCount; i++) {
            mSpans[i] = new Span(this);
        }
    }

    // The app's subclass declares this constructor; the app has no "spanCount" attribute.
    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this();
    }

    @Override
    boolean staggered() {
        return true;
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }

    @Override
    void onPassStart() {
        for (Span span : mSpans) {
            span.mViews.clear();
        }
    }

    @Override
    void onPlaced(View view, int column) {
        mSpans[column].mViews.add(view);
    }

    /** A span: the views placed in one column (mViews), top to bottom, of the manager. */
    public static class Span {
        public final ArrayList<View> mViews = new ArrayList<>();
        public final StaggeredGridLayoutManager manager;

        Span(StaggeredGridLayoutManager manager) {
            this.manager = manager;
        }

        /**
         * The adapter position of the first view, from index from towards to (exclusive), that is at
         * least partly inside the list, or NO_POSITION (the library's findOneVisibleChild with
         * completelyVisible false).
         */
        public int findOneVisiblePosition(int from, int to) {
            RecyclerView rv = manager.rv;
            int top = rv.getPaddingTop(), bottom = rv.getHeight() - rv.getPaddingBottom();
            int step = to > from ? 1 : -1;
            for (int i = from; i != to; i += step) {
                View v = mViews.get(i);
                if (v.getTop() < bottom && v.getBottom() > top) {
                    return RecyclerView.positionOf(v);
                }
            }
            return RecyclerView.NO_POSITION;
        }
    }
}
