/*
 * Seek-bar listener for track position. Starting a drag stops the pending refresh, enlarges the
 * thumb, stops automatic progress updates and starts the tick timers. Releasing the drag seeks the
 * player, or asks it for fresh info when the bar is at its end. It then puts the progress display
 * and timers back and schedules a refresh.
 */
package com.galsaza.view.pagesmsccenter;

import android.util.Log;
import android.widget.SeekBar;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.TimeUtils;
import com.galsaza.service.PlayQueueController;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final CreativePlayControlFragment view;

    SeekBarListener(CreativePlayControlFragment view) {
        this.view = view;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        PlayerStatus deviceInfo;
        Log.i("dragdrag", "onStartTrackingTouch");
        // Removes the pending refresh so it cannot redraw the bar during the drag.
        this.view.handler.removeCallbacks(this.view.refreshRunnable);
        this.view.seekTime.setThumb(this.view.resources.getDrawable(R.drawable.creative_thumb_enlarged));
        // updateProgress stays false until the finally block of onStopTrackingTouch sets it back
        // to true.
        this.view.updateProgress = false;
        PlayQueueController activeDeviceListener = WAApplication.instance.getActiveDeviceListener();
        if (activeDeviceListener != null) {
            activeDeviceListener.raiseRetryCount();
            activeDeviceListener.setConnectionStateToTwo();
            // Without an active device listener the timers are not started, though the thumb and
            // flag changes above still apply.
            deviceInfo = CreativePlayControlFragment.getCurrentStatus();
            if (deviceInfo != null) {
                deviceInfo.tickTimer.setActive(true);
                deviceInfo.tickGuardTimer.setActive(true);
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayerStatus deviceInfo;
        Log.i("dragdrag", "onStopTrackingTouch");
        this.view.handler.removeCallbacks(this.view.refreshRunnable);
        // The refresh is scheduled again 3000 ms after release.
        this.view.handler.postDelayed(this.view.refreshRunnable, 3000);
        long progress = this.view.seekTime.getProgress();
        try {
            PlayQueueController activeDeviceListener = WAApplication.instance.getActiveDeviceListener();
            if (activeDeviceListener != null) {
                // Releasing at the end, for example progress 240 of max 240, requests fresh info
                // instead of seeking. A bar with max 0 and progress 0 still seeks to 0.
                if (progress == this.view.seekTime.getMax() && progress != 0) {
                    activeDeviceListener.getInfoEx();
                } else {
                    activeDeviceListener.seek((int) progress);
                }
                activeDeviceListener.raiseRetryCount();
                activeDeviceListener.setConnectionStateToTwo();
            }
        } catch (Exception e) {
            // Returning from catch does not skip the finally block, so the display and timer reset
            // run even when the seek throws.
            return;
        } finally {
            this.view.timeTick.setText(TimeUtils.formatDuration(progress));
            deviceInfo = CreativePlayControlFragment.getCurrentStatus();
            this.view.updateProgress = true;
            if (deviceInfo != null) {
                // forceTickTime sets the released position on the status, and the guard timer is
                // reset before both timers are turned off.
                deviceInfo.forceTickTime(progress);
                deviceInfo.tickGuardTimer.reset();
                deviceInfo.tickGuardTimer.setActive(false);
                deviceInfo.tickTimer.setActive(false);
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
