/*
 * Connects a device's volume seek bar to the player. Progress values go to
 * SortViewAdapter.seekVolume. The start, move and stop events keep the device's volumeTimer active
 * and reset it while dragging, and stopping deactivates the timer. Start and stop also set and
 * clear ContentHost.isVolumeDragging, and stopping broadcasts updates.
 */
package com.galsaza.adapter;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.seekbar.SeekListener;
import com.galsaza.view.pagesmsccontent.ContentHost;

final class VolumeChangeListener implements SeekListener {

    final SortViewAdapter owner;
    final DeviceItem device;

    VolumeChangeListener(SortViewAdapter adapter, DeviceItem item) {
        owner = adapter;
        device = item;
    }

    @Override
    public final void onStopTracking() {
        // The drag flag is cleared even when no device is set, and the two broadcasts are sent in
        // every case.
        ContentHost.isVolumeDragging = false;
        if (device != null) {
            device.playerStatus.volumeTimer.setActive(false);
            device.playerStatus.volumeTimer.reset();
        }
        // The action string ends with a space, so receivers must match it exactly.
        WAApplication.instance.sendBroadcast(new Intent("volume update "));
        WAApplication.instance.sendBroadcast(new Intent("volume button open and update infos"));
    }


    @Override
    public final void onProgress(int i) {
        SortViewAdapter.seekVolume(owner, device, i);
    }

    @Override
    public final void onStartTracking() {
        // The flag is set before the timer changes and stays set until onStopTracking.
        ContentHost.isVolumeDragging = true;
        if (device != null) {
            device.playerStatus.volumeTimer.setActive(true);
            device.playerStatus.volumeTimer.reset();
        }
    }

    @Override
    public final void onProgressChanged() {
        // Each move marks tracking only and leaves ContentHost.isVolumeDragging as it is.
        if (device != null) {
            // Without a device the move changes nothing here.
            device.playerStatus.volumeTimer.setActive(true);
            device.playerStatus.volumeTimer.reset();
        }
    }
}
