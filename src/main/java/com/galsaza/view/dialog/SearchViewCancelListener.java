/*
 * Closes the search history popup when the search view's cancel action fires, hiding the soft
 * keyboard first.
 */
package com.galsaza.view.dialog;

import com.galsaza.view.SearchCancelListener;

final class SearchViewCancelListener implements SearchCancelListener
{


	SearchViewCancelListener(SearchHistoryPopup searchHistoryPopup) {
		popup = searchHistoryPopup;
	}

	@Override
	public void onCancel() {
		popup.searchView.hideSoftKeyboard();
		popup.dismiss();
	}

	final SearchHistoryPopup popup;
}
