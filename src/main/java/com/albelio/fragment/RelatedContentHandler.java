/*
 * Handles the text reply to a request for related wallpapers by writing straight into the fields
 * of the FragmentWallpaperDetails that created it. On success it removes the loading placeholder,
 * resets the related content when requestType is 20, and stores "count" in similarCount. When
 * "status" is true, it parses data.related_contents into similarWallpapers, starting from
 * loadedCount. The loopj library calls onFinish after either onSuccess or onFailure, so the
 * progress view, the loading flag and the adapter refresh are handled only there.
 */
package com.albelio.fragment;

import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.albelio.utility.WallpaperJsonParser;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONArray;
import org.json.JSONObject;

final class RelatedContentHandler extends TextHttpResponseHandler {
    final FragmentWallpaperDetails details;
    /**
     * Only the value 20 changes behaviour: onSuccess then calls resetRelatedContent before
     * parsing.
     */
    final int requestType;

    RelatedContentHandler(FragmentWallpaperDetails fragment, int i) {
        super();
        this.details = fragment;
        this.requestType = i;
    }


    @Override
    public final void onFailure(int offset, Throwable th) {
        ThrowableExtension.printStackTrace(th);
        // On failure the offset is kept in selectedItem and currentPage steps back by one, but not
        // below page 1, so the failed page does not count as loaded.
        this.details.selectedItem = offset;
        FragmentWallpaperDetails details = this.details;
        details.currentPage = Math.max(1, details.currentPage - 1);
        // Drop the loading placeholder from the list
        if (this.details.similarWallpapers.contains(this.details.emptyModel)) {
            this.details.similarWallpapers.remove(this.details.emptyModel);
            // The size after removal equals the position the placeholder held when it was the last
            // element.
            this.details.similarAdapter.notifyItemRemoved(this.details.similarWallpapers.size());
        }
    }

    @Override
    public final void onSuccess(String response) {
        // Drop the loading placeholder from the list
        if (this.details.similarWallpapers.contains(this.details.emptyModel)) {
            this.details.similarWallpapers.remove(this.details.emptyModel);
            this.details.similarAdapter.notifyItemRemoved(this.details.similarWallpapers.size());
        }
        try {
            // Every page is requested with limit 20, so each one resets the related content before
            // its items are parsed in.
            if (this.requestType == 20) {
                this.details.resetRelatedContent();
            }
            JSONObject response_obj = new JSONObject(response);

            // "count" is optional; when it is absent, similarCount keeps its earlier value.
            if(response_obj.has("count")) {
                this.details.similarCount = response_obj.getInt("count"); }
            // getBoolean throws if "status" is missing; the catch below logs it and nothing more
            // is parsed.
            if (response_obj.getBoolean("status")) {
                JSONArray related_content_array = response_obj.getJSONObject("data").getJSONArray("related_contents");
                this.details.getActivity();
                // The new items are numbered from loadedCount, which then grows by the array
                // length. For example, 20 loaded plus a page of 20 leaves loadedCount at 40 for
                // the next page.
                WallpaperJsonParser.parseWallpapers(related_content_array, this.details.similarWallpapers, this.details.loadedCount, false);
                this.details.loadedCount += related_content_array.length();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.details.similarProgress.setVisibility(View.GONE);
        this.details.loading = false;
        // The empty-list message is only made visible here, never hidden.
        if (this.details.similarWallpapers.isEmpty()) {
            this.details.messageText.setVisibility(View.VISIBLE);
        }

        // With no earlier items (totalItems of 0 or less) or an empty list, the whole adapter is
        // refreshed. Otherwise the insertion is reported from position totalItems, with the whole
        // list size as the count.
        if (this.details.totalItems <= 0 || this.details.similarWallpapers.size() <= 0) {
            this.details.similarAdapter.notifyDataSetChanged();
        } else {
            this.details.similarAdapter.notifyItemRangeInserted(this.details.totalItems, this.details.similarWallpapers.size());
        }
    }
}
