/*
 * Reacts to a popup window closing by calling the search fragment's getActivity, without using the
 * result.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final QobuzSearchFragment owner;
	
	PopupDismissListener(QobuzSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onDismiss() {
		owner.getActivity();
	}
}
