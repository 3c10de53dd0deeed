/*
 * Callback for a device syslog fetch, giving either the received text or the cause of failure.
 */
package com.galsaza.action.log.catlog;

import com.galsaza.model.DeviceItem;

public interface LogListener {
	void onLogReceived(DeviceItem device, String logs);
	
	void onLogFailed(Throwable error);
}
