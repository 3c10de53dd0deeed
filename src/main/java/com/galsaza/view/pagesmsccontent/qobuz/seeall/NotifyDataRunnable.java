/*
 * Runnable that tells the search fragment's adapter its data changed; the adapter must already
 * exist.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

final class NotifyDataRunnable implements Runnable {
	final QobuzSearchFragment owner;
	
	NotifyDataRunnable(QobuzSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		owner.adapter.notifyDataSetChanged();
	}
}
