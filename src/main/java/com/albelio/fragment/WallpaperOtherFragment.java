/*
 * Lists the other apps that accept the image at filePath through an ATTACH_DATA intent with an
 * image MIME type, one row per app showing its icon and label. Every row shares one intent and
 * gets a ResolveInfoClickListener, and the row's ResolveInfo is kept in its tag.
 */
package com.albelio.fragment;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallking.hd.wallpapers.R;
import com.albelio.utility.FileUriHelper;

import java.io.File;
import java.util.List;

public class WallpaperOtherFragment extends BaseFragment {


    private LinearLayout container;
    /**
     * Must hold a path before onCreateView runs; new File(null) throws a NullPointerException.
     */
    private String filePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_others, container, false);

        this.container = (LinearLayout) view.findViewById(R.id.layoutOtherHolder);
        Uri uri = FileUriHelper.getUriForFile(getActivity(), new File(filePath));
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("mimeType", "image/*");
        // With flags 0, no match flags are applied, and every activity resolving this intent is
        // returned.
        List<ResolveInfo> appInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo ri : appInfoList) {
            // This app's own activities are skipped, so only other apps appear as rows.
            if (!getActivity().getPackageName().equals(ri.activityInfo.packageName)) {
                // Inflating with a null parent drops the row root's layout params, so addView
                // below gives the row the container's default params.
                FrameLayout layout = (FrameLayout) getLayoutInflater().inflate(R.layout.list_item_other, null);
                TextView textView = (TextView) layout.findViewById(R.id.txtOther);
                ImageView imageView = (ImageView) layout.findViewById(R.id.imgOther);
                imageView.setImageDrawable(ri.activityInfo.loadIcon(getActivity().getPackageManager()));
                textView.setText(ri.loadLabel(getActivity().getPackageManager()));
                // The row carries its ResolveInfo as a tag, so the click listener can tell which
                // app the tapped row stands for.
                layout.setTag(ri);
                layout.setOnClickListener(new ResolveInfoClickListener(this, intent));
                this.container.addView(layout);
            }
        }
        appInfoList.clear();

        return view;
    }
}
