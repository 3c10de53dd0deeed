/*
 * Polls on each timer tick until the newly configured device appears or the time limit passes.
 * Past the limit, it cancels the timer and reports failure. A device found at the expected address
 * cancels the timer, hides the progress message and is reported ready. Each tick that has not
 * timed out also asks for a fresh device search.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.LinkTimeouts;
import com.ixbenix.util.DebugLog;

import java.util.TimerTask;

final class CheckDeviceTask extends TimerTask {
    final LinkConfigFragment outer;

    final long startTime;
    final String ssid;

    public final void run() {
        // Elapsed time is measured from startTime; with a limit of 60000 ms, a tick 60001 ms after
        // the start reports failure.
        if (System.currentTimeMillis() - startTime > LinkTimeouts.connectTimeout) {
            DebugLog.info("MAX_CHECKING_DURATION  超时");

            if (outer.pollTimer != null) {
                // Cancelling the timer from inside its own task stops later ticks but lets this
                // run finish.
                outer.pollTimer.cancel();
            }

            LinkConfigFragment.notifyPollingFailed(outer);
        } else {
            DeviceItem d = UpnpDeviceManager.getInstance().getDevice(outer.deviceUuid);
            DebugLog.debug("d is null");

            // The device counts as online only when it is listed at the address the set-up reported
            // (held in ssid). Until then, polling continues.
            if ((d != null) && (ssid.equals(d.ip))) {
                DebugLog.info("设备上线了 connected  " + d.ssid);

                if (outer.pollTimer != null)
                    outer.pollTimer.cancel();

                WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);

                LinkConfigFragment.notifyDeviceReady(outer, d);
            }

            WAApplication.instance.serviceDispatcher.searchDevices();
        }
    }

    CheckDeviceTask(LinkConfigFragment fragment, long startTime, String ssid) {
        this.outer = fragment;
        this.startTime = startTime;
        this.ssid = ssid;
    }
}
