/*
 * Starts provisioning for the tapped scan entry. It registers a ProvisionCallback, sets the target
 * device, shows the progress dialog, then runs ConnectThread. lastEventTime is stamped on every
 * tap, including refused ones.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.net.wifi.ScanResult;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class WifiItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    WifiItemClickListener(ChooseWiFiActivity activity) {
        super();
        this.activity = activity;
    }
    /**
     * Package-private so ConnectThread and ProvisionCallback can reach the activity.
     */
    final ChooseWiFiActivity activity;


    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {

        ChooseWiFiActivity.lastEventTime = System.currentTimeMillis();

        // pos indexes scanResults directly, the same list WifiListAdapter serves by position.
        final ScanResult scanResult = activity.scanResults.get(pos);

        // activity.ssid is the SSID extra from InputPwdActivity. If it starts with the prefix,
        // provisioning is refused with a toast; for example, wmmAudio_1 with prefix wmmAudio is
        // refused.
        if (activity.ssid.startsWith(activity.prefix)) {
            Toast.makeText(activity.context, "错误，当前已在音箱网络，请切换到路由器网络", Toast.LENGTH_LONG).show();
        } else {

            // The callback and the target must be set before ConnectThread calls startProvision.
            activity.provisioner.setProvisionCallback(new ProvisionCallback(this));
            activity.provisioner.setTargetDevice(scanResult);
            activity.runOnUiThread(new ProgressDialogRunnable(activity, true, "Connecting.."));
            Log.i("CHOOSE_WIFI", "SSID: " + scanResult.SSID + " BSSID: " + scanResult.BSSID);

            activity.connectStartTime = System.currentTimeMillis();

            new ConnectThread(this).start();
        }
    }
}
