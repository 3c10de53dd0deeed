package com.galsaza.view.pagesmsccontent.qobuz.seeall;

final class NotifyDataRunnable implements Runnable {
	final IHeartContentFragment owner;
	
	NotifyDataRunnable(IHeartContentFragment owner1) {
		owner = owner1;
	}
	
	@Override public final void run() {
		// Redraws from the items already in the adapter; no new items are set.
		owner.adapter.notifyDataSetChanged();
	}
}
