/*
 * Stand-in for the support library's StaggeredGridLayoutManager: vertical columns (spans, field
 * b) each item going to the shortest one; a is the span count (2 unless the four-argument
 * constructor finds the app attribute "spanCount").
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    /** The span count. */
    public int a;
    /** The spans. */
    public hi[] b;
    /** Reverse layout (never set here). */
    public boolean e;

    public StaggeredGridLayoutManager() {
        setSpans(2);
    }

    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int id = context.getResources().getIdentifier("spanCount", "attr", context.getPackageName());
        int count = 2;
        if (id != 0 && attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, new int[] {id}, defStyleAttr, defStyleRes);
            count = t.getInt(0, 2);
            t.recycle();
        }
        setSpans(count);
    }

    private void setSpans(int count) {
        a = Math.max(1, count);
        b = new hi[a];
        for (int i = 0; i < a; i++) {
            b[i] = new hi(this);
        }
    }

    @Override
    boolean staggered() {
        return true;
    }

    @Override
    int spanCount() {
        return a;
    }

    @Override
    void onPassStart() {
        for (hi span : b) {
            span.a.clear();
        }
    }

    @Override
    void onPlaced(View view, int column) {
        b[column].a.add(view);
    }
}
