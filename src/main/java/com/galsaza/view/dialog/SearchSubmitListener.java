/*
 * Handles a submitted search. Blank input shows a no-keyword toast, and 80 or more characters
 * shows a length toast. Anything else is trimmed and saved to history under the popup keyword with
 * the current time; the popup then closes and the entry goes to the result listener.
 */
package com.galsaza.view.dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.TrackInfo;
import com.galsaza.view.SearchListener;

final class  SearchSubmitListener implements SearchListener
{

	SearchSubmitListener(SearchHistoryPopup searchHistoryPopup) {
		popup = searchHistoryPopup;
	}

	@Override
	public void onSearch(String keyword) {
		if (keyword != null && !keyword.trim().equals("")) {
			// The length limit counts the untrimmed text. For example, "  abc  " counts as 7
			// characters and passes, while 80 characters made up partly of spaces fail.
			if (keyword.trim().length() == 0 || keyword.length() <= 0
					|| keyword.length() >= 80) {
				ToastHelper
						.showToast(WAApplication.instance
								.getString(R.string.msg_ttpod_search_key_length_error));
				return;
			}

			popup.searchView.hideSoftKeyboard();
			TrackInfo track = new TrackInfo();
			track.title = keyword.trim();
			track.length = Long.valueOf(System.currentTimeMillis())
					.longValue();
			track.url = popup.getKeyword();
			popup.his_store.saveSearch(track);
			popup.dismiss();
			if (popup.resultListener != null)
				popup.resultListener.onResultSelected(track);

		} else {
			ToastHelper
					.showToast(WAApplication.instance
							.getString(R.string.msg_ttpod_search_no_key));
		}
	}

	final SearchHistoryPopup popup;
}
