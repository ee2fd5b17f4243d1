/*
 * Stand-in for the support library's SwipeRefreshLayout.OnRefreshListener under its shortened
 * name: a() is onRefresh.
 */
package android.support.v4.widget;

public interface bd {
    void a();
}
