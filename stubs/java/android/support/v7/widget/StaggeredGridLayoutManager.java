/*
 * Stand-in for the support library's StaggeredGridLayoutManager: vertical columns (spans, field
 * b) each item going to the shortest one; a is the span count, 2.
 */
package android.support.v7.widget;

import android.content.Context;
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
        a = 2;
        b = new hi[a];
        for (int i = 0; i < a; i++) {
            b[i] = new hi(this);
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
