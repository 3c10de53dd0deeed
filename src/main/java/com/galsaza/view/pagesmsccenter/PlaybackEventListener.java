/*
 * Reacts to volume slider events for PlayControlFragment. When tracking starts, the pending
 * auto-hide of the volume box is cancelled. Progress values go to setDeviceVolume. When tracking
 * stops, the device's volumeTimer is deactivated and reset, an update broadcast is sent, and the
 * hide is scheduled again 5000 ms later.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.seekbar.SeekListener;

final class PlaybackEventListener implements SeekListener {
	final PlayControlFragment owner;

	PlaybackEventListener(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	public final void onProgressChanged() {
		DeviceItem item = PlayControlFragment.getActiveDevice();
		if (item != null) {
			// Each change activates the volume timer and restarts it.
			item.playerStatus.volumeTimer.setActive(true);
			item.playerStatus.volumeTimer.reset();
		}
		return;
	}

	public final void onProgress(int progress) {
		PlayControlFragment.setDeviceVolume(this.owner, progress);
	}

	public final void onStartTracking() {
		this.owner.handler.removeCallbacks(this.owner.hideVolumeRunnable);
	}

	public final void onStopTracking() {
		DeviceItem item = PlayControlFragment.getActiveDevice();
		if (item != null) {
			item.playerStatus.volumeTimer.setActive(false);
			item.playerStatus.volumeTimer.reset();
		}
		WAApplication.instance.sendBroadcast(new Intent("Action_Update_DragUI_All"));
		owner.handler.postDelayed(owner.hideVolumeRunnable, 5000L);
	}
}
