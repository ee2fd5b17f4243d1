/*
 * Holds one category tile's image and name; a click listener attached once at creation opens the
 * tapped category.
 */
package com.albelio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import carbon.widget.ImageView;

import com.wallking.hd.wallpapers.R;

final class CategoryViewHolder extends RecyclerView.ViewHolder {
    ImageView imgCategory;
    TextView txtCategory;
    private View layoutHolder;
    final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        layoutHolder = view.findViewById(R.id.layoutCategoryHolder);
        imgCategory = view.findViewById(R.id.imgCategory);
        txtCategory = view.findViewById(R.id.txtCategory);
        // Attached once per holder; the listener resolves the position at click time, so recycling
        // does not leave it pointing at an old row.
        layoutHolder.setOnClickListener(new CategoryClickListener(this, adapter));
    }
}
