/*
 * Reads the active device's player status and hands a state string to
 * AlbumTrackFragment.postStatus.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;

final class PlayStatusRunnable implements Runnable {
	final AlbumTrackFragment fragment;

	PlayStatusRunnable(AlbumTrackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		DeviceItem deviceItem = WAApplication.instance.activeDevice;
		// With no active device nothing is posted; if the fragment reports it is not the current
		// playback, STOPPED is posted instead of the device's own state.
		if (deviceItem != null) {
			PlayerStatus deviceStatus = deviceItem.playerStatus;
			if (fragment.isCurrentPlaying()) {
				fragment.postStatus(deviceStatus.getPlayStatus());
				return;
			}
			fragment.postStatus("STOPPED");
		}
	}
}
