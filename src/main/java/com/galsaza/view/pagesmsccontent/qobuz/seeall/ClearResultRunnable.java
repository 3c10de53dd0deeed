/*
 * Runnable for a failed further page on the search fragment: it clears hasMore, closes the
 * on-screen message and refreshes the list from the current items.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

final class ClearResultRunnable implements Runnable {
	final ResultCallback owner;
	
	ClearResultRunnable(ResultCallback owner) {
		this.owner = owner;
	}

	@Override public final void run() {
		owner.owner.hasMore = false;
		
		// False with a null text closes the message instead of showing one.
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
		QobuzSearchFragment.refreshList(owner.owner);
	}
}
