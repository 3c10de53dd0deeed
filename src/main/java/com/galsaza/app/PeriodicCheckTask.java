/*
 * Runs every 5 seconds. A positive reconnectCountdown skips that many runs; otherwise it starts a
 * device search while multicast is active.
 */
package com.galsaza.app;

import java.util.TimerTask;

final class PeriodicCheckTask extends TimerTask {
	final WAApplication app;
	
	PeriodicCheckTask(WAApplication app) {
		this.app = app; 
	}

	@Override
	public final void run() {

		if (app.reconnectCountdown > 0) {	
			app.reconnectCountdown--;
		}
		else {
			if (app.serviceDispatcher != null && app.isMulticastActive) {	
				app.serviceDispatcher.searchDevices();
			}
		}			
	}
}
