package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.view.View;

final class ClickListener implements View.OnClickListener {
	final QobuzSearchFragment owner;
	
	ClickListener(QobuzSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onClick(View v) {
		// The search page's Back: handleClick pops the page off the back stack.
		QobuzSearchFragment.handleClick(owner, v);
	}
}
