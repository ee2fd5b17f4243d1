/*
 * StaggeredGridLayoutManager whose layout pass catches any Exception the parent throws, logs it
 * and returns normally. That pass may then leave the RecyclerView only partly laid out. Errors
 * that are not Exceptions still propagate.
 */
package com.albelio.utility;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Differs from StaggeredGridLayoutManager only in the overridden onLayoutChildren.
 */
public class WrapStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

	public WrapStaggeredGridLayoutManager() {
		super();
	}

	/**
	 * This four-argument signature is the one RecyclerView looks up when a layoutManager class is
	 * named in XML.
	 */
	public WrapStaggeredGridLayoutManager(final Context context, final AttributeSet attrs, final
	int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// Swallows layout exceptions instead of crashing
	@Override
	public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
}
