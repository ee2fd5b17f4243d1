/*
 * Forwards a drawer row tap to the adapter's listener, using the position stored in the row's tag.
 */
package com.albelio.adapter;

import android.view.View;

final class DrawerClickListener implements View.OnClickListener {
    final DrawerAdapter adapter;

    DrawerClickListener(DrawerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        new StringBuilder("position").append(v.getTag());
        // Taps are dropped while no listener is set.
        if (adapter.listener != null) {
            adapter.listener.onItemClick((Integer) v.getTag());
        }
    }
}
