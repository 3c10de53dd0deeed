package com.galsaza.view.pagesmsccenter;

/**
 * Runnable form of CurrPlayListDragActivity.refreshList, posted from onResume.
 */
final class RefreshRunnable4 implements Runnable {
	final CurrPlayListDragActivity activity;

	RefreshRunnable4(CurrPlayListDragActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.refreshList();
	}
}
