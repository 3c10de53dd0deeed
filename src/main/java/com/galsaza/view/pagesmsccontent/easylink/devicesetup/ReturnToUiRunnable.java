/*
 * Runs on the UI thread as the last step after polling fails. With automatic connection off, it
 * asks the fragment's connector to reconnect the phone to the application's selected device and
 * report to SelfConnectListener. The attachment check keeps it from touching a fragment that has
 * gone.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class ReturnToUiRunnable implements Runnable {
    final AlmostDoneFragment fragment;

    ReturnToUiRunnable(AlmostDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            DeviceItem info = WAApplication.instance.selectedDevice;
            new StringBuilder().append(WAApplication.instance.getString(R.string.wifi_switch_to_start)).append("\n").append(info.name).append(", ").append(WAApplication.instance.getString(R.string.wifi_switch_to_end));
            this.fragment.wifiConnector.setAutoConnect(false);
            this.fragment.wifiConnector.setListener(this.fragment.connectCallback);
            this.fragment.wifiConnector.connectDevice(info);
            // Clears the handler so that nothing queued earlier fires while this reconnect runs.
            this.fragment.handler.removeCallbacksAndMessages(null);
            this.fragment.handler.removeCallbacks(this.fragment.timeoutRunnable);
        }
    }
}
