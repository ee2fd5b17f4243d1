/*
 * Stand-in for the support library's LinearLayoutManager: the items one under the other, full
 * width (the placing is RecyclerView.LayoutManager's).
 */
package android.support.v7.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public int findLastVisibleItemPosition() {
        return last;
    }
}
