/*
 * Stand-in for the support library's ViewPager.OnPageChangeListener: a(int, float, int) scrolled,
 * b(int) selected, a(int) scroll state (0 idle, 1 dragging, 2 settling).
 */
package android.support.v4.view;

public interface as {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int position);

    void a(int state);
}
