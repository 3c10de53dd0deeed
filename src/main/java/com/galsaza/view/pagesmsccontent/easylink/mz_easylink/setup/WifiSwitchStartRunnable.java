/*
 * Starts moving the phone onto the selected device: it shows a banner naming the device, sets
 * networkHelper to auto-connect and report to the fragment's connectCallback, then clears pending
 * handler work.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class WifiSwitchStartRunnable implements Runnable {
    final LinkNetworkFragment fragment;

    WifiSwitchStartRunnable(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A detached fragment returns before selectedDevice is read; after this check
        // selectedDevice must be non-null.
        if (fragment.getActivity() == null) {
            return;
        }

        DeviceItem h = WAApplication.instance.selectedDevice;
        String banner = WAApplication.instance.getString(R.string.wifi_switch_to_start)
                + "\n" + h.name + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);

        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, banner);
        fragment.networkHelper.setAutoConnect(true);
        fragment.networkHelper.setListener(fragment.connectCallback);
        fragment.networkHelper.connectDevice(h);

        // removeCallbacksAndMessages(null) already clears everything queued on uiHandler,
        // refreshTask included, so no pending refresh runs during the connect.
        fragment.uiHandler.removeCallbacksAndMessages(null);
        fragment.uiHandler.removeCallbacks(fragment.refreshTask);
    }
}
