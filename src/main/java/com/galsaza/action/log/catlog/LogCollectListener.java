/*
 * Callback for a peer syslog fetch, giving either one success result or a failure.
 */
package com.galsaza.action.log.catlog;

import com.galsaza.model.DeviceItem;

public interface LogCollectListener {
	void onCollectSucceeded(DeviceItem device, DeviceItem peerDevice, String logs);
	
	void onCollectFailed();
}
