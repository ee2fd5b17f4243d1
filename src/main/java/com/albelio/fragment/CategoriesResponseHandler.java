/*
 * Turns the categories JSON reply into ModelCategory items appended to the fragment's shared list,
 * and slots the fragment's model object in as an ad entry. The HTTP library calls onSuccess or
 * onFailure and then onFinish. onFinish stops the refresh spinner, shows an error view if nothing
 * was added, and refreshes the adapter once.
 */
package com.albelio.fragment;

import android.view.View;

import com.wallking.hd.wallpapers.R;
import com.albelio.model.ModelCategory;
import com.albelio.utility.CommonUtils;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

final class CategoriesResponseHandler extends TextHttpResponseHandler {
    final FragmentCategories fragment;

    CategoriesResponseHandler(final FragmentCategories fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String content) {
        try {
            // A missing key or a malformed reply throws into the catch below, so categories parsed
            // before the fault stay in the list and the rest are skipped.
            JSONArray array = new JSONObject(content).getJSONArray("HD_WALLPAPER");

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                String id = obj.getString("cid");

                String name = obj.getString("category_name");

                String thumb = obj.getString("category_image");

                obj.getString("category_image");


                ModelCategory model = new ModelCategory(1);
                model.setId(id);
                model.setThumb(thumb);
                model.setName(name);

                fragment.categories.add(model);
                // An ad item fills every seventh slot of the list.
                if (fragment.categories.size() == 6) {
                    fragment.categories.add(fragment.model);
                } else if (fragment.categories.size() > 3
                        && (fragment.categories.size() - 6) % 7 == 0) {
                    // The size is checked after each category is added. The first ad goes in at
                    // index 6, then at sizes 13 and 20 (13-6=7, 20-6=14), and the same model
                    // object is added each time.
                    fragment.categories.add(fragment.model);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    @Override
    public final void onFailure(int statusCode, Throwable error) {
        ThrowableExtension.printStackTrace(error);
        // onFinish reads this stored status, and a status of 0 makes it show the no-internet
        // message.
        fragment.selectedPosition = statusCode;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        fragment.swipeRefresh.setRefreshing(false);
        if (fragment.categories.isEmpty()) {
            fragment.errorLayout.setVisibility(View.VISIBLE);
            if (!CommonUtils.isNetworkAvailable(this.fragment.getActivity()) || fragment.selectedPosition == 0) {
                fragment.messageText.setText("No internet connectivity");
                fragment.errorImage.setImageResource(R.drawable.ic_no_wifi);
            } else {
                fragment.messageText.setText("Server not responding");
                fragment.errorImage.setImageResource(R.drawable.ic_server);
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
