/*
 * Handles a click for QingtingSearchFragment by calling show on the page's dialog with the clicked
 * view.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
	final QingtingSearchFragment page;
	
	ActionClickListener(QingtingSearchFragment fragment) {
		this.page = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		page.dialog.show(view);
		page.getActivity();
	}
}
