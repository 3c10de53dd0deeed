/*
 * Handles dragging the track position bar of PlayControlFragment. Starting a drag turns off
 * autoUpdateSeek and marks the player's tick timers active. Releasing the bar seeks the device or
 * refreshes its info. A finally block then shows the chosen time, forces the tick time and stops
 * the timers, so the display is restored even if the request throws.
 */
package com.galsaza.view.pagesmsccenter;

import android.widget.SeekBar;

import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.TimeUtils;
import com.galsaza.service.PlayQueueController;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PlayControlFragment owner;

	ProgressSeekListener(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		this.owner.autoUpdateSeek = false;
		// Without an active controller, only autoUpdateSeek is turned off.
		PlayQueueController controller = WAApplication.instance.getActiveDeviceListener();
		if (controller != null) {
            controller.raiseRetryCount();
            controller.setConnectionStateToTwo();
			PlayerStatus playerStatus = PlayControlFragment.getActivePlayerStatus();
			if (playerStatus != null) {
				playerStatus.tickTimer.setActive(true);
				playerStatus.tickGuardTimer.setActive(true);
			}
		}
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		long seekState = this.owner.timeSeek.getProgress();
		try {
			PlayQueueController controller = WAApplication.instance.getActiveDeviceListener();
			if (controller != null) {
				// A seek is sent unless the bar sits at its maximum with a nonzero value. For
				// example, with max 300 and progress 300, getInfoEx is called instead, while
				// progress 0 always seeks.
				if (seekState == 0 || seekState != this.owner.timeSeek.getMax()) {
					controller.seek((int) seekState);
				} else {
					controller.getInfoEx();
				}
                controller.raiseRetryCount();
                controller.setConnectionStateToTwo();
			}
		} catch (Exception exception) {
		} finally {
			this.owner.timeTick.setText(TimeUtils.formatDuration(seekState));
            PlayerStatus deviceStatus = PlayControlFragment.getActivePlayerStatus();
            // autoUpdateSeek returns to true even when there is no controller or the request
            // failed.
            this.owner.autoUpdateSeek = true;
            if (deviceStatus != null) {
                deviceStatus.forceTickTime(seekState);
                deviceStatus.tickGuardTimer.reset();
                deviceStatus.tickGuardTimer.setActive(false);
                deviceStatus.tickTimer.setActive(false);
            }
		}
	}
}
