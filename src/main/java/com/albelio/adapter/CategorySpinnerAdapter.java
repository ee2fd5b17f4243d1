/*
 * Adapts a list of CategoryModel items to a spinner. The closed spinner shows the item's title in
 * white. The drop-down list shows each item's name in the primary color at 14sp, with a check mark
 * beside the row equal to selectedPosition. Callers change that row through setSelectedPosition,
 * which redraws the list.
 */
package com.albelio.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wallking.hd.wallpapers.R;
import com.albelio.model.CategoryModel;

import java.util.ArrayList;

public final class CategorySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private ArrayList items;
    /**
     * -1 matches no row, so no check mark shows until a selection is set.
     */
    private int selectedPosition = -1;

    public CategorySpinnerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the ID, so IDs do not stay stable across list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            // Reused views skip inflation, so every field below is set again on each call rather
            // than only on inflate.
            view = LayoutInflater.from(context).inflate(R.layout.list_item_spinner_category_wise_show_as_title, parent, false);
        }
        TextView txtCategory = view.findViewById(R.id.txtSpinnerCategoryWise);
        txtCategory.setTextColor(ContextCompat.getColor(context, R.color.white));
        CategoryModel pojoCategory = (CategoryModel) items.get(i);
        txtCategory.setText(pojoCategory.title);
        return view;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_spinner_category_wise, parent, false);
        }
        TextView txtCategory = view.findViewById(R.id.txtSpinnerCategoryWise);
        ImageView imgCheck = view.findViewById(R.id.imgSpinnerCheckCategoryWise);
        txtCategory.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Both branches set visibility because a reused view may still carry the check mark from
        // its previous row.
        if (position == selectedPosition) {
            imgCheck.setVisibility(View.VISIBLE);
        } else {
            imgCheck.setVisibility(View.GONE);
        }
        txtCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        CategoryModel pojoCategory = (CategoryModel) items.get(position);
        txtCategory.setText(pojoCategory.name);
        return view;
    }
}
