/*
 * On click, passes the SearchView's current vinputer text to searchListener's onSearch, and skips
 * the call when no listener is set.
 */
package com.galsaza.view;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

	final SearchView view;

	SearchClickListener(SearchView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.searchListener != null) {
			view.searchListener.onSearch(view.vinputer.getText().toString());
		}
	}
	
}
