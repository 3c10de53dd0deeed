/*
 * Forwards a click to the SearchView's cancelListener, and does nothing when none is set.
 */
package com.galsaza.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final SearchView view;

	CancelClickListener(SearchView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.cancelListener != null) {
			view.cancelListener.onCancel();
		}
	}
	
}
