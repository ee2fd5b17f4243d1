/*
 * Stand-in for the support library's FragmentManager: the activity's framework fragment manager,
 * handed to the pager adapters.
 */
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
