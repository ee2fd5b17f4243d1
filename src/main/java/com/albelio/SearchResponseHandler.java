/*
 * Handles each page of search results for SearchResult. On success it removes the loading
 * placeholder, reads the optional total count and appends the parsed wallpapers. On failure it
 * records the status code, steps back the page number and removes the placeholder. onFinish then
 * clears isLoading, hides the progress bar, shows the empty state when nothing was loaded, and
 * either scrolls to a pending position or refreshes the list.
 */
package com.albelio;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.TextHttpResponseHandler;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.albelio.utility.WallpaperJsonParser;

final class SearchResponseHandler extends TextHttpResponseHandler {
    final SearchResult owner;
    SearchResponseHandler(SearchResult result) {
        owner = result;
    }
    @Override
    public void onSuccess(String response) {
        if (owner.results.contains(owner.loadingItem)) {
            owner.results.remove(owner.loadingItem);
            // The placeholder is the last row, so its old index equals the new size: with 21 rows
            // it sat at 20, and 20 is reported as removed.
            owner.adapter.notifyItemRemoved(owner.results.size());
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("count"))
                owner.totalCount = jsonObject.getInt("count");
            JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");
            // The parser gets the count from before this page; afterwards the count grows by the
            // raw array length, so 40 plus a 20-entry page gives 60. A missing HD_WALLPAPER array
            // throws and adds nothing.
            WallpaperJsonParser.parseWallpapers(jsonArray, owner.results, owner.loadedCount, BaseActivity.nativeVisible);
            owner.loadedCount = owner.loadedCount + jsonArray.length();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
    @Override
    public void onFailure(int statusCode, Throwable error) {
        ThrowableExtension.printStackTrace(error);
        owner.errorCode = statusCode;
        // The page was advanced before the request, so stepping it back lets the next scroll ask
        // for the same page again.
        owner.page = owner.page - 1;
        if (owner.results.contains(owner.loadingItem)) {
            owner.results.remove(owner.loadingItem);
            owner.adapter.notifyItemRemoved(owner.results.size());
        }
    }
    @Override
    public void onFinish() {
        super.onFinish();
        owner.isLoading = false;
        owner.progressBar.setVisibility(View.GONE);
        if (owner.results.isEmpty()) {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.resultsView.setVisibility(View.GONE);
            owner.resultsHeader.setVisibility(View.GONE);
            owner.messageText.setText("No result found");
        }
        // A pending position is scrolled to only when it is positive and the list is not empty;
        // otherwise the whole adapter is refreshed.
        if (owner.pendingPosition > 0 && owner.results.size() > 0)
            SearchResult.scrollToPosition(owner, owner.pendingPosition);
        else
            owner.adapter.notifyDataSetChanged();
    }
}
