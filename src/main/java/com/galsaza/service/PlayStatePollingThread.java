/*
 * Background loop that, every eight seconds, checks whether any device in the map it was given
 * reports PLAYING. It stores that answer in MenuModel's source state, then broadcasts pause-all
 * when something plays and play-all otherwise. The map is the one UpnpDeviceManager creates and
 * keeps filling, so each pass sees current devices. stopPolling ends the loop once the current
 * sleep and pass finish.
 */
package com.galsaza.service;

import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.model.n.PlaybackNotifier;
import com.galsaza.utils.AppLog;

import java.util.LinkedHashMap;

final class PlayStatePollingThread extends Thread {
    private LinkedHashMap<String, DeviceItem> devices;
    /**
     * volatile, so a stopPolling call from another thread is seen by the loop.
     */
    private volatile boolean running;

    public PlayStatePollingThread(LinkedHashMap<String, DeviceItem> devices) {
        this.running = true;
        this.devices = devices;
    }

    @Override
    public final void run() {
        super.run();
        while (this.running) {
            try {
                Thread.sleep(8000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AppLog.log("M23", "WAUpnpDeviceManager.java 147");
            boolean playing = false;
            // Values are copied to an array so the scan works on a fixed snapshot; null entries
            // are skipped and the first PLAYING item ends the scan.
            DeviceItem[] items = this.devices.values().toArray(new DeviceItem[0]);
            for (DeviceItem item : items) {
                if (item != null && item.playerStatus.getPlayStatus() != null
                        && item.playerStatus.getPlayStatus().equals("PLAYING")) {
                    playing = true;
                    break;
                }
            }
            MenuModel.getInstance().getSourceState().setReady(playing);
            if (playing) {
                PlaybackNotifier.getInstance().notifyPauseAll();
            } else {
                PlaybackNotifier.getInstance().notifyPlayAll();
            }
        }
    }

    public final void stopPolling() {
        running = false;
    }
}
