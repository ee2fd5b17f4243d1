package com.albelio.utility;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.fm;
import android.support.v7.widget.ft;
import android.util.AttributeSet;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Differs from StaggeredGridLayoutManager only in the overridden c.
 */
public class WrapStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

	public WrapStaggeredGridLayoutManager() {
		super();
	}

	public WrapStaggeredGridLayoutManager(final Context context, final AttributeSet attrs, final
	int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// Swallows layout exceptions instead of crashing
	@Override
	public final void c(final fm recycler, final ft state) {
		try {
			super.c(recycler, state);
		} catch (Exception e) {
			// After a caught exception the call returns normally, with whatever work the
			// superclass finished before throwing.
			ThrowableExtension.printStackTrace(e);
		}
	}
}
