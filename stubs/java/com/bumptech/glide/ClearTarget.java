/*
 * Stand-in for Glide's RequestManager.ClearTarget, the view target that clear(View) makes (kept
 * top-level here), also used as the target of into(ImageView): one load's hold on a view;
 * clearing it or starting another load into the view drops the results still on their way.
 */
package com.bumptech.glide;

import android.widget.ImageView;

import java.util.concurrent.Future;

public class ClearTarget {
    final ImageView view;
    Future<?> load;
    Future<?> thumbnail;
    /** The full image has arrived, so a later thumbnail is not shown. */
    boolean done;

    public ClearTarget(ImageView view) {
        this.view = view;
    }

    void cancel() {
        if (load != null) {
            load.cancel(true);
        }
        if (thumbnail != null) {
            thumbnail.cancel(true);
        }
    }
}
