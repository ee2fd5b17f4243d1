package com.albelio;

import android.content.Intent;

final class SearchQueryListener implements com.miguelcatalan.materialsearchview.OnQueryTextListener {

	final BaseActivity activity;

	SearchQueryListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onQueryTextSubmit(String query) {
		// Empty queries do nothing. Others open SearchResult, then closeSearch() runs and the query text is
		// cleared.
		if (!query.equals("")) {
			Intent search = new Intent(activity, SearchResult.class);
			search.putExtra("search_string", query);
			activity.startActivity(search);
			((BaseActivity) activity).searchView.closeSearch();
			((BaseActivity) activity).searchView.setQuery("", false);
		}
		return false;
	}

}
