package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.DeviceStatus2;

/**
 * Defers owner.updateDeviceStatus, using the status captured at construction.
 */
final class UpdateDeviceRunnable implements Runnable {
	final PlayControlFragment owner;
	final DeviceStatus2 device;

	UpdateDeviceRunnable(PlayControlFragment parent, DeviceStatus2 dev) {
		owner = parent;
		device = dev;
	}

	@Override
	public final void run() {
		PlayControlFragment.updateVolumeProgress(owner, device);
	}
}
