/*
 * Turns BLE connect events into state changes on an IHeartContentFragment. Failure and timeout
 * clear the fragment's checkingOnline flag and post a result code to its handler. A connection
 * that carries data starts the online check instead. The flag is read and written only while
 * fragment.lock is held.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.connect.ConnectListener;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

final class BleConnectCallback implements ConnectListener {
    public final void onFailed() {
        fragment.lock.lock();
        fragment.checkingOnline = false;
        fragment.lock.unlock();
        fragment.handler.sendEmptyMessage(-1);
    }

    public final void onConnected(BleDevice device) {
        // A null device, or one without data, is ignored, so no success path starts.
        if (device != null && device.getData() != null) {
            fragment.setConnectedDevice(device.getData());
            onSuccess(device);
        }
    }

    public final void onTimeout() {
        fragment.stopTimers();
        fragment.lock.lock();
        fragment.checkingOnline = false;
        fragment.lock.unlock();
        fragment.handler.sendEmptyMessage(3);
    }

    public final void onSuccess(BleDevice device) {
        AppLog.d("MUZO-UI", "BLE onSuccess checkOnlie");
        fragment.stopTimers();
        fragment.lock.lock();
        // The check and the set happen in one lock hold, so only the first success starts the
        // connect timeout and the online check. A repeated success while checkingOnline is true
        // only releases the lock.
        if (!fragment.checkingOnline) {
            fragment.checkingOnline = true;
            fragment.lock.unlock();
            fragment.startConnectTimeout();
            fragment.startOnlineCheck(device);
        } else {
            fragment.lock.unlock();
        }
    }


    BleConnectCallback(IHeartContentFragment iheartcontentfragment) {
        super();
        this.fragment = iheartcontentfragment;
    }

    final IHeartContentFragment fragment;
}
