/*
 * Runs when a popup tied to QingtingSearchFragment is dismissed. All it does is call getActivity
 * on that page.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final QingtingSearchFragment page;
	
	PopupDismissListener(QingtingSearchFragment fragment) {
		this.page = fragment;
	}
	
	@Override
	public final void onDismiss() {
		page.getActivity();
	}
}
