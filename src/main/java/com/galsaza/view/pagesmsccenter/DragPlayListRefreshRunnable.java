/*
 * The runnable holds the activity so that, once posted, it can call refreshList later on the
 * handler's thread.
 */
package com.galsaza.view.pagesmsccenter;

/**
 * Runnable form of CurrPlayListDragActivity.refreshList, posted from onResume.
 */
final class DragPlayListRefreshRunnable implements Runnable {
	final CurrPlayListDragActivity activity;

	DragPlayListRefreshRunnable(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.refreshList();
	}
}
