/*
 * Appends one page of results to the search fragment held by owner. hasMore takes the boolean that
 * appendResults returns, then the loading message is hidden and the list is redrawn.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

import java.util.List;

final class ResultAppendRunnable implements Runnable {
	final ResultCallback owner;
	final List items;
	
	ResultAppendRunnable(ResultCallback owner, List items1) {
		this.owner = owner;
		items = items1;
	}

	@Override public final void run() {
		if (owner.owner.appendResults(items)) {
			owner.owner.hasMore = true;
		} else {
			owner.owner.hasMore = false;
		}
		
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
		QobuzSearchFragment.refreshList(owner.owner);
	}
}
