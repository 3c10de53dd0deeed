/*
 * Reacts to each edit of the SearchView's text. It shows vdel while the text is non-empty. When
 * parentContext is a SearchHistoryPopup, it drives that popup's handler. A non-blank trimmed
 * keyword cancels pending message code 1 and starts an async request with parameter q. A blank
 * keyword replaces any queued message code 2 with a fresh one.
 */
package com.galsaza.view;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galsaza.utils.RequestUtils;
import com.galsaza.view.dialog.SearchHistoryPopup;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class SearchTextWatcher implements TextWatcher {

	final SearchView view;

	CharSequence lastText;

	SearchTextWatcher(SearchView view) {
		this.view = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		lastText = s;
		// Visibility is based on the raw text, so input of only spaces, such as "  ", shows vdel
		// even though the trimmed key below is empty and takes the message 2 path.
		if (lastText != null && lastText.length() > 0) {
			view.vdel.setVisibility(View.VISIBLE);
		} else {
			view.vdel.setVisibility(View.GONE);
		}

		String tmpKey = s.toString().trim();

		if (tmpKey.length() > 0) {
			if (view.parentContext != null && view.parentContext instanceof SearchHistoryPopup) {
				Handler handler = ((SearchHistoryPopup) view.parentContext).handler;
				handler.removeMessages(1);
				ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("q", tmpKey));
				RequestUtils.startAsyncRequest(handler, params);
			}
		}

		if (tmpKey.length() == 0) {
			if (view.parentContext != null && view.parentContext instanceof SearchHistoryPopup) {
				Handler handler = ((SearchHistoryPopup) view.parentContext).handler;
				// Removing before sending leaves at most one message 2 queued, even when the text
				// is cleared several times quickly.
				handler.removeMessages(2);				
				handler.sendEmptyMessage(2);
			}
		}

	}
	
}
