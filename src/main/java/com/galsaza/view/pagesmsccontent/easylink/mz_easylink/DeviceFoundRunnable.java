/*
 * Completes the Wi-Fi connect step once the target device is found. It hides the progress message,
 * then hands the network name and the device to the LinkDeviceAddActivity. It also stops the
 * WifiConnectTask's polling timer, announces the added device and closes the activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class DeviceFoundRunnable implements Runnable {
    final WifiConnectTask parent;
    final DeviceItem device;

    DeviceFoundRunnable(WifiConnectTask wifiConnectTask, DeviceItem device) {
        this.parent = wifiConnectTask;
        this.device = device;
    }

    @Override
    public final void run() {
        Log.i("MUZO-UI", "FragEasySpeakerWirelesses device = " + this.device.ssid);

        WAApplication.instance.showMessageOnUi(this.parent.fragment.getActivity(), false, null);

        // If the fragment is detached or hosted by another activity, only the message is hidden
        // and the polling timer keeps running.
        if (this.parent.fragment.getActivity() != null && this.parent.fragment.getActivity() instanceof LinkDeviceAddActivity) {
            ((LinkDeviceAddActivity) this.parent.fragment.getActivity()).setNetworkName(this.parent.password);
            ((LinkDeviceAddActivity) this.parent.fragment.getActivity()).setSelectedDevice(this.device);
            this.parent.timer.cancel();
            EventNotifier.getInstance().notifyDeviceAdded();
            this.parent.fragment.getActivity().finish();
        }
    }
}
