/*
 * Closing step of the timeout path, run on the UI thread by ShowResultRunnable. It hands the
 * selected device to the fragment's ApConnector with auto-connect off and the fragment's
 * DirectLinkListener attached, then drops all work still queued on uiHandler.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class ConnectDoneRunnable implements Runnable {
    final NetworkConfigFragment fragment;

    ConnectDoneRunnable(NetworkConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Does nothing once the fragment is detached; otherwise
        // WAApplication.instance.selectedDevice must be set, since its name is read.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            DeviceItem deviceItem = WAApplication.instance.selectedDevice;
            String connectTipsForScan = WAApplication.instance.getString(R.string.wifi_switch_to_start) + "\n" + deviceItem.name + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);
            // The listener is attached before connectDevice, so results of that call reach it.
            this.fragment.wifiScanner.setAutoConnect(false);
            this.fragment.wifiScanner.setListener(this.fragment.wifiListener);
            this.fragment.wifiScanner.connectDevice(deviceItem);
            // Clearing with a null token removes every pending runnable and message, including a
            // queued SetupSuccessRunnable.
            this.fragment.uiHandler.removeCallbacksAndMessages(null);
            this.fragment.uiHandler.removeCallbacks(this.fragment.pollRunnable);
        }
    }
}
