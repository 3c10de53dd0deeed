/*
 * Runs on the main handler once polling finds the phone back on the router and the device listed
 * by UpnpDeviceManager. It passes the task's password to setNetworkName, hands the activity the
 * found device, stops the poll timer, sets wifiConnected and shows the success step.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class DeviceFoundRunnable implements Runnable {
    final WifiPollTask task;
    final DeviceItem device;

    DeviceFoundRunnable(WifiPollTask task, DeviceItem device) {
        this.task = task;
        this.device = device;
    }

    @Override
    public final void run() {
        Log.i("MUZO-UI", "FragEasySpeakerWirelesses device = " + this.device.ssid);
        // Nothing happens if the fragment is detached or hosted by another activity.
        if (this.task.fragment.getActivity() != null && (this.task.fragment.getActivity() instanceof LinkDeviceAddActivity)) {
            ((LinkDeviceAddActivity) this.task.fragment.getActivity()).setNetworkName(this.task.password);
            ((LinkDeviceAddActivity) this.task.fragment.getActivity()).setSelectedDevice(this.device);
            this.task.fragment.timer.cancel();
            LinkDeviceAddActivity.wifiConnected = true;
            ((LinkDeviceAddActivity) this.task.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_CONNECT_SUCCESS);
            this.task.fragment.handler.removeCallbacks(this);
        }
    }
}
