/*
 * On click, empties the SearchView's vinputer text and removes vdel from the layout.
 */
package com.galsaza.view;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {

	final SearchView view;

	ClearClickListener(SearchView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.vinputer.setText("");
		view.vdel.setVisibility(View.GONE);
	}
	
}
