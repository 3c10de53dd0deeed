/*
 * Waits on its own thread for a master device to appear and, if none shows up within about four
 * seconds, opens LinkDeviceAddActivity once. The launch happens only if the firmware checker's
 * cancelled flag, the device-setting flag and the pager's paused flag are all clear and the app is
 * in the foreground.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.Intent;

import com.galsaza.app.WAApplication;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class DeviceDiscoveryThread extends Thread {
    final ContentHost owner;

    DeviceDiscoveryThread(ContentHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The counter runs 1 through 4, so there are at most four one-second sleeps, and a master
        // device seen after any sleep ends the thread with no launch.
        int i = 0;
        while (i <= 3) {
            i++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            if (UpnpDeviceManager.getInstance().getMasterDevices().size() > 0) {
                return;
            }
        }
        // The body always ends with break, so the loop acts as a single check of these four
        // conditions.
        while (!FirmwareChecker.cancelled && !LinkDeviceAddActivity.isDeviceSetting && !MusicContentPagersActivity.paused && ((WAApplication) owner.getActivity().getApplication()).isAppRunningForeground()) {
            Intent ita = new Intent(owner.getActivity(), LinkDeviceAddActivity.class);
            ita.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ita.putExtra("LinkLoader", "home oncreated");
            owner.startActivity(ita);
            break;
        }
    }
}
