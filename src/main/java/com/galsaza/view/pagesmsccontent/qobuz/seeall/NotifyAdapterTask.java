/*
 * Runnable that tells the tracks fragment's adapter its data changed, and does nothing while the
 * adapter is null.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

final class NotifyAdapterTask implements Runnable {
	final QobuzSeeAllTracksFragment owner;
	
	NotifyAdapterTask(QobuzSeeAllTracksFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
	}
}
