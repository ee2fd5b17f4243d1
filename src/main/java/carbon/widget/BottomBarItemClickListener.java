/*
 * Moves a bottom bar's selection to the tapped item view: it deselects the bar's previous view,
 * selects this one, then passes this item's menu item to the bar's listener.
 */
package carbon.widget;

import android.view.MenuItem;
import android.view.View;

final class BottomBarItemClickListener implements View.OnClickListener {
    private final BottomBar bar;
    private final View view;
    private final MenuItem item;

    BottomBarItemClickListener(BottomBar bar, View view, MenuItem item) {
        this.bar = bar;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        BottomBar bar = this.bar;
        View view = this.view;
        MenuItem item = this.item;
        View selectedView = bar.selectedView;

        // Tapping the view that is already selected does nothing, so the listener fires only on a
        // real change.
        if (view != selectedView) {
            if (selectedView != null) {
                bar.deselectView(selectedView);
            }

            bar.selectView(view);

            if (bar.listener != null) {
                bar.listener.onMenuItemClick(item);
            }
        }

    }
}
