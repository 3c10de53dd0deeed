/*
 * Runnable that shows the no-results hint, with the given text put into the fragment's format
 * string, when the search fragment has no items, and hides the hint otherwise.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.view.View;

final class EmptyHintRunnable implements Runnable {
	final QobuzSearchFragment owner;
	final String text;
	
	EmptyHintRunnable(QobuzSearchFragment owner, String t1) {
		this.owner = owner;
		text = t1;
	}
	
	@Override public final void run() {
		if (owner.items == null || owner.items.size() <= 0) {
			owner.emptyHintView.setVisibility(View.VISIBLE);
			// noResultsText is a format pattern, so the text fills its placeholder.
			owner.emptyHintView.setText(String.format(owner.noResultsText, text));
		} else {
			owner.emptyHintView.setVisibility(View.GONE);
		}
	}
}
