/*
 * Adapts ModelItem entries to navigation drawer rows with an icon, a title and an update badge.
 * Each row stores its position in its tag and gets a DrawerClickListener, which hands that
 * position to the public listener field.
 */
package com.albelio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wallking.hd.wallpapers.R;
import com.albelio.BaseActivity;
import com.albelio.model.ModelItem;

import java.util.ArrayList;

public final class DrawerAdapter extends BaseAdapter {
    Context context;
    public OnItemClickListener listener;
    ArrayList items;

    public DrawerAdapter (Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports ID 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // The context must be an Activity, since its layout inflater is used.
            convertView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.list_item_drawer, viewGroup, false);
        }
        ImageView imageViewIcon = convertView.findViewById(R.id.imageViewIcon);
        TextView textViewName = convertView.findViewById(R.id.textViewName);
        View imgUpdate = convertView.findViewById(R.id.imgUpdateDrawer);
        ModelItem item = (ModelItem) this.items.get(position);
        // The badge shows only when item.count equals BaseActivity.updateStatus; otherwise it is
        // set to GONE, which also clears it on reused views.
        if (item.count == BaseActivity.updateStatus) {
            imgUpdate.setVisibility(View.VISIBLE);
        } else {
            imgUpdate.setVisibility(View.GONE);
        }
        imageViewIcon.setImageResource(item.index);
        // The tag is rewritten on each bind so a reused view reports its current position.
        convertView.setTag(Integer.valueOf(position));
        convertView.setOnClickListener(new DrawerClickListener(this));
        textViewName.setText(item.title);
        return convertView;
    }
}
