/*
 * Stand-in for the support library's RecyclerView.Recycler: hands the layout pass bound item
 * views (kept, rebound or created through the adapter), keeps unused holders by view type for
 * reuse, and remembers each item's measured height.
 */
package android.support.v7.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class fm {
    private final RecyclerView rv;
    private SparseArray<RecyclerView.ViewHolder> attached = new SparseArray<>();
    private SparseArray<RecyclerView.ViewHolder> previous = new SparseArray<>();
    private final ArrayList<RecyclerView.ViewHolder> scrap = new ArrayList<>();
    private final SparseArray<ArrayList<RecyclerView.ViewHolder>> pool = new SparseArray<>();
    private final SparseIntArray heights = new SparseIntArray();
    private final SparseIntArray widths = new SparseIntArray();

    fm(RecyclerView rv) {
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
        held.add(h);
    }
}
