/*
 * Holds the state of one wait for a device to join a master's group. On each timer tick it posts a
 * WlanConnectCheckRunnable to the host's handler, so the check runs on the handler's thread rather
 * than the timer thread.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.DeviceItem;

import java.util.Timer;
import java.util.TimerTask;

final class WlanConnectCheckTask extends TimerTask {
    final DeviceItem masterDevice;
    final boolean isAsync;
    /**
     * The device expected in the master's slave list.
     */
    final DeviceItem targetDevice;

    final ContentHost owner;
    /**
     * Wall-clock milliseconds; WlanConnectCheckRunnable times out 15000 ms after this.
     */
    final long startTime;
    final Timer timer;

    WlanConnectCheckTask(ContentHost contentHost, long startTime, Timer timer, boolean isAsync, DeviceItem masterDevice, DeviceItem targetDevice) {
        this.owner = contentHost;
        this.startTime = startTime;
        this.timer = timer;
        this.isAsync = isAsync;
        this.masterDevice = masterDevice;
        this.targetDevice = targetDevice;
    }

    @Override
    public final void run() {
        this.owner.handler.post(new WlanConnectCheckRunnable(this));
    }
}
