/*
 * Runnable that updates the fragment's volume progress from the PlayerStatus captured when it was
 * built.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.model.PlayerStatus;

final class UpdateDeviceRunnable implements Runnable {
	final PlayControlFragment owner;
	final PlayerStatus device;

	UpdateDeviceRunnable(PlayControlFragment parent, PlayerStatus dev) {
		owner = parent;
		device = dev;
	}

	@Override
	public final void run() {
		PlayControlFragment.updateVolumeProgress(owner, device);
	}
}
