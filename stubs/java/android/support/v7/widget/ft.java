/*
 * Stand-in for the support library's RecyclerView.State: what a layout pass knows of the
 * adapter (its item count).
 */
package android.support.v7.widget;

public final class ft {
    int count;

    ft() {
    }
}
