/*
 * A timer task that queues one DevicePingThread for each current master device on the service's
 * executor. Each device's ip and uuid are read at the moment the task runs.
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;

import java.util.List;
import java.util.TimerTask;

final class PingTask extends TimerTask {
	final PingService service;

	PingTask(PingService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		List<DeviceItem> deviceList = UpnpDeviceManager.getInstance().getMasterDevices();
		if (!deviceList.isEmpty()) {
			for (int i = 0; i < deviceList.size(); i++) {
				DeviceItem deviceItem = deviceList.get(i);
				DevicePingThread dpt = new DevicePingThread(service, deviceItem.ip, deviceItem.uuid);
				// Pings run on the executor rather than the timer thread, so a slow host does not
				// delay later timer runs.
				service.executor.execute(dpt);
			}
		}
	}
}
