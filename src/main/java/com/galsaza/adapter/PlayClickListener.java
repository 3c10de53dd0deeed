package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;

/**
 * Play/pause icon of a device row: toggles the device's playback and redraws the icon in the state asked for.
 */
final class PlayClickListener implements View.OnClickListener {
	final SortViewAdapter owner;
	final DeviceItem device;
	final ListItemHolder holder;

	PlayClickListener(SortViewAdapter adapter, DeviceItem item, ListItemHolder holder) {
		this.owner = adapter;
		this.device = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		String state = SortViewAdapter.togglePlayState(owner, device);
		// the state asked for shows at once, as the music pages' play buttons do, until the speaker reports it
		device.playerStatus.updatePlayStatusFromDevice(state);
		SortViewAdapter.refreshPlayIcon(holder, device.playerStatus);
	}
}
