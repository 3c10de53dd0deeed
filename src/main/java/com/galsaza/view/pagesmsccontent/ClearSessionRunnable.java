/*
 * Clears the session-wide state held in WAApplication and the activity's device flags: boot flag,
 * session cache and network-timeout flag. It then notifies EventNotifier listeners that a device
 * was added.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.event2.EventNotifier;

final class ClearSessionRunnable implements Runnable {
	
	final MusicContentPagersActivity activity;
	
	ClearSessionRunnable(final MusicContentPagersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		MusicContentPagersActivity.resetDeviceFlags();
		WAApplication.isBooting = false;
		WAApplication.sessionCache.clear();
		WAApplication.networkTimedOut = false;
		EventNotifier.getInstance().notifyDeviceAdded();
	}
}
