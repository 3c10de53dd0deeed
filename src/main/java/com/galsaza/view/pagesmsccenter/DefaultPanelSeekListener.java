/*
 * Connects the playback seek bar of DefaultPlayControlFragment to the active device's
 * PlayQueueController. A drag clears followSeek and turns on the status's tick timers. On release
 * the position is sent as a seek, or, when it sits at the very end, an info request is sent
 * instead. The finally block then sets followSeek again, shows the released time and pins the
 * status to it.
 */
package com.galsaza.view.pagesmsccenter;

import android.widget.SeekBar;

import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.TimeUtils;
import com.galsaza.service.PlayQueueController;

final class DefaultPanelSeekListener implements SeekBar.OnSeekBarChangeListener {
    final DefaultPlayControlFragment owner;

    DefaultPanelSeekListener(DefaultPlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Cleared before the device lookup, so it is false even when no device is active.
        this.owner.followSeek = false;
        PlayQueueController activeDeviceListener = WAApplication.instance.getActiveDeviceListener();
        if (activeDeviceListener != null) {
            activeDeviceListener.raiseRetryCount();
            activeDeviceListener.setConnectionStateToTwo();
            PlayerStatus currentDevice = DefaultPlayControlFragment.getCurrentStatus();
            if (currentDevice != null) {
                currentDevice.tickTimer.setActive(true);
                currentDevice.tickGuardTimer.setActive(true);
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Read before the try so that the finally block uses the same value for the time text and
        // for forceTickTime, even if the controller call throws.
        long progress = (long) this.owner.seekTime.getProgress();
        try {
            PlayQueueController activeDeviceListener = WAApplication.instance.getActiveDeviceListener();
            if (activeDeviceListener != null) {
                // A release at the maximum, for example progress 300 with max 300, asks for fresh
                // info instead of seeking to the end. Progress 0 with max 0 still goes to seek(0).
                if (progress == ((long) this.owner.seekTime.getMax()) && progress != 0) {
                    activeDeviceListener.getInfoEx();
                } else {
                    activeDeviceListener.seek((int) progress);
                }
                activeDeviceListener.raiseRetryCount();
                activeDeviceListener.setConnectionStateToTwo();
            }
        } catch (Exception e) {
            // The finally block still runs before this return.
            return;
        } finally {
            // Runs whether or not a device was active or the seek succeeded.
            this.owner.tickTimeText.setText(TimeUtils.formatDuration(progress));
            PlayerStatus currentDevice = DefaultPlayControlFragment.getCurrentStatus();
            this.owner.followSeek = true;
            if (currentDevice != null) {
                // The status position is forced to the released value. The guard timer is then
                // reset, and both timers are switched off again, undoing what onStartTrackingTouch
                // turned on.
                currentDevice.forceTickTime(progress);
                currentDevice.tickGuardTimer.reset();
                currentDevice.tickGuardTimer.setActive(false);
                currentDevice.tickTimer.setActive(false);
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
