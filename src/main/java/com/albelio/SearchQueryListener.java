package com.albelio;

import android.content.Intent;

final class SearchQueryListener implements com.miguelcatalan.materialsearchview.j {

	final BaseActivity activity;

	SearchQueryListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean a(String query) {
		// Empty queries do nothing. Others open SearchResult, then c() runs and the query text is
		// cleared.
		if (!query.equals("")) {
			Intent search = new Intent(activity, SearchResult.class);
			search.putExtra("search_string", query);
			activity.startActivity(search);
			((BaseActivity) activity).searchView.c();
			((BaseActivity) activity).searchView.setQuery("", false);
		}
		return false;
	}

}
