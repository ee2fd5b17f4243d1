/*
 * Feeds the category grid, where each ModelCategory's viewType picks either a category tile (1) or
 * a native banner ad row (3). Tiles load their thumbnail through a shared Glide RequestManager and
 * show the category name. Ad rows are filled by their own holder and listener, so binding leaves
 * them alone.
 */
package com.albelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.wallking.hd.wallpapers.R;
import com.albelio.model.ModelCategory;
import com.albelio.utility.CommonUtils;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList items;
    RequestManager requestManager;
    private int imageWidth;

    public CategoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        int screenWidth = CommonUtils.getScreenWidth(context);
        int margin = CommonUtils.dpToPx(5, context);
        // Half the screen width less a 5dp gap, using integer division; for example, 1080px wide
        // with dpToPx(5) returning 15 gives (1080 - 15) / 2 = 532.
        imageWidth = (screenWidth - margin) / 2;
        requestManager = Glide.with(context);
    }

    @Override
    public final int getItemViewType(int position) {
        return ((ModelCategory) items.get(position)).viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 or 3 yields null here.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_categories, parent, false);
            return new CategoryViewHolder(this, view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.facebook_ad_category_list, parent, false);
            // Building this holder calls loadAd(), so each ad holder the RecyclerView creates
            // issues one ad request.
            return new AdCategoryViewHolder(this, view);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            ModelCategory pojoCategory = (ModelCategory) categoryViewHolder.adapter.items.get(position);
            // The thumbnail is center-cropped into the tile.
            categoryViewHolder.adapter.requestManager.load(pojoCategory.thumb).a().apply(new RequestOptions().centerCrop()).into(categoryViewHolder.imgCategory);
            categoryViewHolder.txtCategory.setText(pojoCategory.name);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
