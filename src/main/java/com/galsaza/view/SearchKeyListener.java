/*
 * On an Enter key-down, hides the SearchView's soft keyboard and then sends the vinputer text to
 * searchListener if one is set.
 */
package com.galsaza.view;

import android.view.KeyEvent;
import android.view.View;

final class SearchKeyListener implements View.OnKeyListener {

	final SearchView view;

	SearchKeyListener(SearchView view) {
		this.view = view;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			view.hideSoftKeyboard();
			if (view.searchListener != null) {
				view.searchListener.onSearch(view.vinputer.getText().toString());
			}
		}

		// Returning false leaves the event unconsumed, so default key handling still runs.
		return false;
	}
	
}
