/*
 * Stand-in for the support library's GridLayoutManager.SpanSizeLookup under its shortened name:
 * a(int) is the number of spans the item at the position takes.
 */
package android.support.v7.widget;

public abstract class dq {
    public abstract int a(int position);
}
