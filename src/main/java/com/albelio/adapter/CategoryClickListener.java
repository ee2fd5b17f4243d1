/*
 * Opens CategoryWiseListing for the tapped category tile, passing the tapped item as the
 * Serializable extra "model".
 */
package com.albelio.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.CategoryWiseListing;

import java.io.Serializable;

final class CategoryClickListener implements View.OnClickListener {
    final CategoryViewHolder holder;
    final CategoryAdapter adapter;

    CategoryClickListener(CategoryViewHolder holder, CategoryAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }


    @Override
    public final void onClick(View view) {
        // The position is read at click time; NO_POSITION, for example while the row is being
        // removed, drops the tap instead of indexing with -1.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            Intent intent = new Intent(holder.adapter.context, CategoryWiseListing.class);
            intent.putExtra("model", (Serializable) holder.adapter.items.get(holder.getAdapterPosition()));
            holder.adapter.context.startActivity(intent);
        }
    }
}
