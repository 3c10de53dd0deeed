/*
 * Runs the delayed swipe refresh, calling refreshDevices(false) so no scanning dialog appears.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

final class StopRefreshRunnable implements Runnable {

	final RefreshListener outer;

	StopRefreshRunnable(RefreshListener refreshListener) {
		outer = refreshListener;
	}

	@Override
	public final void run() {
		outer.outer.refreshDevices(false);
	}
}
