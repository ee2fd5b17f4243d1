/*
 * reloadLocal in FragmentWallpaperList hides the recycler view, clears items and starts this task.
 * Its result replaces items, then either reveals the recycler view or fills the error layout with
 * a message for that source.
 */
package com.albelio.fragment;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

/**
 * Reads the rows for sources 3, 4 and 5 from the database off the main thread; items, which the
 * adapter shows, is refilled with them on the main thread.
 */
final class LoadLocalWallpapersTask extends AsyncTask {
    final FragmentWallpaperList list;

    LoadLocalWallpapersTask(FragmentWallpaperList list) {
        super();
        this.list = list;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // A source other than 3, 4 or 5 yields an empty list, which leads to the empty state with
        // no message set.
        ArrayList loaded = new ArrayList();
        if (list.source == 3) {
            loaded.addAll(list.database.getLiked());
        } else if (list.source == 4) {
            loaded.addAll(list.database.getFav());
        } else if (list.source == 5) {
            loaded.addAll(list.database.getDownloaded());
        }
        return loaded;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        list.items.clear();
        // The result is always the ArrayList built in doInBackground, so this cast holds.
        list.items.addAll((ArrayList) result);
        list.swipeRefresh.setRefreshing(false);
        if (list.items.isEmpty()) {
            if (list.source == 3) {
                list.messageText.setText("You haven't liked any wallpaper.");
            } else if (list.source == 4) {
                list.messageText.setText("You have no favorite wallpaper");
            } else if (list.source == 5) {
                list.messageText.setText("You haven't downloaded any wallpaper");
            }
            // The empty state reuses the error layout: the image is hidden and the retry button,
            // relabelled, leads through ErrorRetryClickListener to MainActivity, because these
            // sources are local.
            list.errorLayout.setVisibility(View.VISIBLE);
            list.errorImage.setVisibility(View.GONE);
            list.retryButton.setVisibility(View.VISIBLE);
            list.retryButton.setText("Find Some");
        } else {
            // reloadLocal hid the recycler view, so it becomes visible again only when there are
            // rows to show.
            list.recyclerView.setVisibility(View.VISIBLE);
        }

        // Called after items is refilled, so the adapter redraws from the new contents.
        list.adapter.notifyDataSetChanged();
    }
}
