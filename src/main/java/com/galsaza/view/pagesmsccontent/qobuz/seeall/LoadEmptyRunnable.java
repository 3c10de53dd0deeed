/*
 * Runnable for a failed search: it resets the searching state, replaces the items with the
 * fragment's single status item, refreshes the list and closes the loading message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

final class LoadEmptyRunnable implements Runnable {
	final LoadCallback owner;
	
	LoadEmptyRunnable(LoadCallback owner) {
		this.owner = owner;
	}

	@Override public final void run() {
		QobuzSearchFragment.resetSearching(owner.owner);
		if (owner.owner.items != null) owner.owner.items.clear();
		// After this the list holds exactly one entry, the status item.
		owner.owner.items.add(owner.owner.statusItem);
		
		QobuzSearchFragment.refreshList(owner.owner);
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
	}
}
