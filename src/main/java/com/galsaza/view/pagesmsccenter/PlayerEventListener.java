/*
 * Reacts to volume slider events for DefaultPlayControlFragment. Starting a drag cancels the
 * pending hideVolumeTask, and each change keeps the active device's volume timer active and resets
 * it. Stopping the drag switches the timer off, broadcasts a drag-UI update and reschedules
 * hideVolumeTask. onProgress forwards each value to setGroupVolume.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.seekbar.SeekListener;

final class PlayerEventListener implements SeekListener {
    final DefaultPlayControlFragment owner;

    PlayerEventListener(DefaultPlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onStartTracking() {
        // Stops hideVolumeTask from running while the finger is still on the slider.
        this.owner.handler.removeCallbacks(this.owner.hideVolumeTask);
    }

    @Override
    public final void onStopTracking() {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        if (deviceItem != null) {
            deviceItem.playerStatus.volumeTimer.setActive(false);
            deviceItem.playerStatus.volumeTimer.reset();
        }
        WAApplication.instance.sendBroadcast(new Intent("Action_Update_DragUI_All"));
        // hideVolumeTask is scheduled 5000 ms after release. It was removed at drag start, so only
        // one copy is pending.
        this.owner.handler.postDelayed(this.owner.hideVolumeTask, 5000);
    }

    @Override
    public final void onProgressChanged() {
        // The device is read on every call, so a change of active device mid-drag affects the
        // timer of the new device.
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        if (deviceItem != null) {
            deviceItem.playerStatus.volumeTimer.setActive(true);
            deviceItem.playerStatus.volumeTimer.reset();
        }
    }

    @Override
    public final void onProgress(int i) {
        DefaultPlayControlFragment.setGroupVolume(this.owner, i);
    }
}
