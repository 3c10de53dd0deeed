/*
 * Checks whether the phone is already joined to a scanned device's access point and, if not,
 * starts joining it. run decodes the hex SSID of the ApScanItem. When the current network matches,
 * it finishes through onApConfigDone. Otherwise it shows a switch-network prompt and hands a
 * DeviceItem built from that SSID to the activity's wifiHelper, whose outcome reaches
 * connectListener.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.LocaleUtils;

final class ApConfigCheckTask implements Runnable {
    final DeviceConnectAPActivity activity;
    final ApScanItem device;

    ApConfigCheckTask(DeviceConnectAPActivity activity, ApScanItem device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(activity, false, null);
        String ssid;
        ssid = HexUtils.decodeHexString(device.ssid);
        if (ApConnector.isConnectedToSsid(activity.getApplication(), ssid)) {
            WAApplication.instance.showToast(activity, activity.getString(R.string.ap_config_ok));
            activity.onApConfigDone();
        } else {
            String strConnectToDevice = WAApplication.instance.getString(R.string.wifi_switch_to_start) + "\n" + ssid + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);
            // Locales flagged for short hints get only the closing sentence, without the SSID.
            if (LocaleUtils.isShortHintLocale()) {
                strConnectToDevice = WAApplication.instance.getString(R.string.wifi_switch_to_end);
            }
            WAApplication.instance.showMessageOnUi(activity, true, strConnectToDevice);
            // Auto-connect is turned off and the listener is set before connectDevice, so this
            // attempt's result goes to connectListener.
            activity.wifiHelper.setAutoConnect(false);
            activity.wifiHelper.setListener(activity.connectListener);
            // A bare DeviceItem carries only the decoded SSID, which is also used as its name.
            DeviceItem d2 = new DeviceItem();
            d2.ssid = ssid;
            d2.name = ssid;
            activity.wifiHelper.connectDevice(d2);
        }
    }
}
