/*
 * Prompts the user to switch to the selected device's network, naming the device in the prompt,
 * and starts connecting to it through the activity's wifiHelper.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class WifiSwitchPromptTask implements Runnable {
    final DeviceConnectAPActivity activity;

    WifiSwitchPromptTask(DeviceConnectAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // selectedDevice must be set, since its name is read without a null check.
        DeviceItem d = WAApplication.instance.selectedDevice;
        String strConnectToDevice = WAApplication.instance.getString(R.string.wifi_switch_to_start) + "\n" + d.name + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);
        WAApplication.instance.showMessageOnUi(activity, true, strConnectToDevice);
        // Unlike ApConfigCheckTask, auto-connect is on and results go to scanListener. Both are
        // set before connectDevice so this attempt uses them.
        activity.wifiHelper.setAutoConnect(true);
        activity.wifiHelper.setListener(activity.scanListener);
        activity.wifiHelper.connectDevice(d);
    }
}
