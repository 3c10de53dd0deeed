/*
 * Listener for the volume slider of CreativePlayControlFragment. It applies each new value and
 * marks the active device's volume timer while a change is under way. When dragging stops, it
 * turns the timer off and broadcasts a drag-UI update.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.seekbar.SeekListener;

final class PlaybackCallback implements SeekListener {

    final CreativePlayControlFragment view;

    PlaybackCallback(CreativePlayControlFragment view) {
        this.view = view;
    }

    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onProgress(int i) {
        // Every progress step is sent on through applyVolume, so the volume follows the slider
        // while it is being dragged.
        CreativePlayControlFragment.applyVolume(this.view, i);
    }

    @Override
    public final void onStopTracking() {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        if (deviceItem != null) {
            // The timer is turned off and reset when tracking stops; without an active device only
            // the broadcast is sent.
            deviceItem.playerStatus.volumeTimer.setActive(false);
            deviceItem.playerStatus.volumeTimer.reset();
        }
        // The broadcast goes out even when no device is active.
        WAApplication.instance.sendBroadcast(new Intent("Action_Update_DragUI_All"));
    }

    @Override
    public final void onProgressChanged() {
        DeviceItem deviceItem = WAApplication.instance.activeDevice;
        if (deviceItem != null) {
            // Each change turns the volume timer on and resets it.
            deviceItem.playerStatus.volumeTimer.setActive(true);
            deviceItem.playerStatus.volumeTimer.reset();
        }
    }
}
