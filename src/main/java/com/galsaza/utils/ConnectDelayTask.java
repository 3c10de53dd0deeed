/*
 * Runnable that ApConnector posts 12 seconds after a connect attempt; running it only starts a
 * ConnectPollThread, so the sleeping and polling stay off the handler's thread.
 */
package com.galsaza.utils;

import com.galsaza.model.DeviceItem;

final class ConnectDelayTask implements Runnable {
    final ApConnector outer;
    final DeviceItem device;
    final WifiConnectCallback listener;

    ConnectDelayTask(ApConnector outer, DeviceItem device, WifiConnectCallback listener) {
        this.outer = outer;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public final void run() {
        new ConnectPollThread(this).start();
    }
}
