/*
 * Timer task run every two seconds by LinkConfigNetworkFragment to wait for the device to come
 * back on the network. Once 40 seconds have passed since the start time, it cancels the timer and
 * posts the retry step. Otherwise it looks the device up by uuid. When that device's ip equals the
 * fragment's deviceName, it selects the device and posts the success step. Each run that does not
 * time out also triggers a fresh device search.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.util.Timer;
import java.util.TimerTask;

final class PollDeviceTask extends TimerTask {
    final LinkConfigNetworkFragment fragment;
    final long startTime;
    final Timer timer;

    PollDeviceTask(LinkConfigNetworkFragment linkConfigNetworkFragment, long startTime, Timer timer) {
        this.fragment = linkConfigNetworkFragment;
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (System.currentTimeMillis() - this.startTime > 40000) {
            this.timer.cancel();
            this.fragment.handler.post(new ShowLinkRetryRunnable(this.fragment));
            return;
        }

        String upnpUuid = this.fragment.deviceUuid;
        // Adds the uuid: prefix only when missing, so abc becomes uuid:abc, while uuid:abc is used
        // unchanged.
        if (!upnpUuid.contains("uuid:")) {
            upnpUuid = "uuid:" + upnpUuid;
        }
        DeviceItem device = UpnpDeviceManager.getInstance().getDevice(upnpUuid);
        // There is no return after a match, so the device search below still runs once more in the
        // same tick.
        if (device != null && device.ip.equals(this.fragment.deviceName)) {
            this.timer.cancel();
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
            ((LinkDeviceAddActivity) this.fragment.getActivity()).setSelectedDevice(device);
            this.fragment.handler.post(new ShowLinkSuccessRunnable(this.fragment));
        }

        WAApplication.instance.serviceDispatcher.searchDevices();

    }
}
