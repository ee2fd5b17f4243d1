/*
 * Stand-in for the support library's StaggeredGridLayoutManager.Span: the views placed in one
 * column (a), top to bottom, of the manager f.
 */
package android.support.v7.widget;

import android.view.View;

import java.util.ArrayList;

public class hi {
    public final ArrayList<View> a = new ArrayList<>();
    public final StaggeredGridLayoutManager f;

    hi(StaggeredGridLayoutManager f) {
        this.f = f;
    }

    /**
     * The adapter position of the first view, from index from towards to (exclusive), that is at
     * least partly inside the list, or NO_POSITION (findOneVisibleChild).
     */
    public int a(int from, int to) {
        RecyclerView rv = f.rv;
        int top = rv.getPaddingTop(), bottom = rv.getHeight() - rv.getPaddingBottom();
        int step = to > from ? 1 : -1;
        for (int i = from; i != to; i += step) {
            View v = a.get(i);
            if (v.getTop() < bottom && v.getBottom() > top) {
                return RecyclerView.positionOf(v);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
