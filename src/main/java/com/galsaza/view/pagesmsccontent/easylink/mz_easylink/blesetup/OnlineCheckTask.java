/*
 * Timer task that waits for the set-up device to appear in UpnpDeviceManager under deviceName.
 * Once more than 40000 ms have passed since startTime, a run reports the timeout to the fragment.
 * Before that, a run looks the device up; once the device is found, the run selects it in the
 * hosting LinkDeviceAddActivity and tells the fragment it is online.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.AppLog;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.util.TimerTask;

final class OnlineCheckTask extends TimerTask {
    public final void run() {
        if (System.currentTimeMillis() - startTime > 40000L) {
            fragment.onOnlineCheckTimeout();
        } else {
            // A null result means the device is not known yet, and this run does nothing.
            DeviceItem deviceitem = UpnpDeviceManager.getInstance().getDevice(deviceName);
            if (deviceitem != null) {
                AppLog.i("MUZO-UI", "BLE 设备已上线，配网成功");
                ((LinkDeviceAddActivity) fragment.getActivity()).setSelectedDevice(deviceitem);
                fragment.onDeviceOnline();
            }
        }
    }


    OnlineCheckTask(IHeartContentFragment iheartcontentfragment, long startTimeMillis, String name) {
        super();
        fragment = iheartcontentfragment;
        startTime = startTimeMillis;
        deviceName = name;
    }

    final java.lang.String deviceName;
    final IHeartContentFragment fragment;
    final long startTime;
}
