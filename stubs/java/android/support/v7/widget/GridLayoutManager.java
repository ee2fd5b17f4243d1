/*
 * Stand-in for the support library's GridLayoutManager: rows of spanCount equal columns; the span
 * size lookup (g_4) says how many columns each item takes.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    /** The span size lookup. */
    public dq g_4;

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        g_4 = lookup;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return g_4.a(position);
    }

    /** The span size lookup under its real name; getSpanSize is dq's a(int). */
    public abstract static class SpanSizeLookup extends dq {
        public abstract int getSpanSize(int position);

        @Override
        public int a(int position) {
            return getSpanSize(position);
        }
    }
}
