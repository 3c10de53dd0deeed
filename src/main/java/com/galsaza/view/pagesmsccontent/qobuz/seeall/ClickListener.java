package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.view.View;

final class ClickListener implements View.OnClickListener {
	final QobuzSearchFragment owner;
	
	ClickListener(QobuzSearchFragment owner1) {
		owner = owner1;
	}
	
	@Override public final void onClick(View v) {
		// The search page's Back: handleClick pops the page off the back stack.
		QobuzSearchFragment.handleClick(owner, v);
	}
}
