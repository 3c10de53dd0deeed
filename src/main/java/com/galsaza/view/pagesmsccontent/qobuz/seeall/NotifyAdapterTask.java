package com.galsaza.view.pagesmsccontent.qobuz.seeall;

final class NotifyAdapterTask implements Runnable {
	final QobuzSeeAllTracksFragment owner;
	
	NotifyAdapterTask(QobuzSeeAllTracksFragment owner1) {
		owner = owner1;
	}
	
	@Override public final void run() {
		// No adapter yet means there is nothing to redraw.
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
	}
}
