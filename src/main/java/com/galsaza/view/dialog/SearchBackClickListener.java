/*
 * Closes the search history popup when its back button is tapped, hiding the soft keyboard first.
 */
package com.galsaza.view.dialog;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener
{
  SearchBackClickListener(SearchHistoryPopup searchHistoryPopup) {
	popup = searchHistoryPopup;
}

@Override
public void onClick(View view)
{
	this.popup.searchView.hideSoftKeyboard();
	this.popup.dismiss();
}

  final SearchHistoryPopup popup;
}
