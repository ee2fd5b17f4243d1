/*
 * Stand-in for the support library's RecyclerView.OnScrollListener under its shortened name:
 * a(RecyclerView, int, int) is onScrolled, called after each scroll with the distance moved.
 */
package android.support.v7.widget;

public abstract class fj {
    public void a(RecyclerView recyclerView, int dx, int dy) {
    }
}
