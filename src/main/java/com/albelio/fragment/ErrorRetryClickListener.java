/*
 * Handles the retry button under the error view: local lists (sources 3, 4 and 5) go to
 * MainActivity, while remote lists are emptied and reloaded from page one.
 */
package com.albelio.fragment;

import android.content.Intent;
import android.view.View;

import com.albelio.MainActivity;

final class ErrorRetryClickListener implements View.OnClickListener {
    final FragmentWallpaperList list;

    ErrorRetryClickListener(FragmentWallpaperList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        if (list.isLocalList()) {
            Intent intent = new Intent(list.getActivity(), MainActivity.class);
            intent.addFlags(67108864);
            list.startActivity(intent);
        } else {
            list.swipeRefresh.setRefreshing(true);
            list.items.clear();
            // loadedCount and pageNumber are reset together, so the next response is counted from
            // zero and page 1 is requested.
            list.loadedCount = 0;
            list.adapter.notifyDataSetChanged();
            list.pageNumber = 1;
            list.loadPage();
        }
    }
}
