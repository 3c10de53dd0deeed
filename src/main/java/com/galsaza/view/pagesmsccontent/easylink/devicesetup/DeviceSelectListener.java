/*
 * Reacts to a tap on a listed network by recording it as the selected scan result and starting the
 * join. If the phone is already on that SSID, it goes straight to ConnectHandler's connected
 * check. Otherwise a PSK network asks for a password through PasswordDialog and
 * PasswordEntryListener, and any other network calls connectDevice with an empty password.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.net.wifi.ScanResult;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiNetworkUtils;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.dialog.PasswordDialog;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

/**
 * Handles network item selections.
 */
final class DeviceSelectListener implements ItemSelectListener
{
    final DirectSelectDeviceFragment owner;

    DeviceSelectListener(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void selectItem(int position)
    {
        // Stored in a static field because ConnectHandler and connectDevice read the selection
        // from there; position indexes the fragment's current scanResults list.
        LinkDeviceAddActivity.scanResult = this.owner.scanResults.get(position);
        // Reset so ConnectHandler's poll count starts again for this selection.
        this.owner.retryCount = 1;
        String curSsid = WifiNetworkUtils.getSsid();
        final ScanResult scanResult = LinkDeviceAddActivity.scanResult;
        if (scanResult.SSID.equals(curSsid))
        {
            Log.i("MUZO-UI", "ssid same");
            // Skips configuring Wi-Fi and goes to the connected check after 200 ms.
            this.owner.handler.sendEmptyMessageDelayed(2, 200);
        }
        else
        {
            Log.i("MUZO-UI", "ssid diff");
            if (this.owner.networkHelper == null)
                this.owner.networkHelper = new ApConnector(this.owner.getActivity());
            // The decoded SSID is what connectDevice looks up among the saved network
            // configurations.
            this.owner.connectingSsid = HexUtils.decodeHexString(scanResult.SSID);
            if (TextUtils2.isEmpty(this.owner.connectingSsid))
            {
                Log.i("MUZO-UI", "checkingWiFi apiItem == null");
            }
            else if (scanResult == null)
            {
                Log.i("MUZO-UI", "checkingWiFi wifiScanResult == null");
            }
            else if (TextUtils2.isEmpty(scanResult.capabilities))
            {
                Log.i("MUZO-UI", "checkingWiFi capabilities == null");
            }
            else
            {
                // Any capabilities string containing PSK, such as a WPA2-PSK entry, takes the
                // password path.
                boolean capabilitiesContainPsk = scanResult.capabilities.contains("PSK");
                if(capabilitiesContainPsk) {
                    final PasswordDialog passwordDialog = new PasswordDialog(this.owner.getActivity());
                    passwordDialog.show();
                    passwordDialog.setDialogTitle(this.owner.resources.getString(R.string.wifi_link_enter_password));
                    passwordDialog.hidePassword();
                    passwordDialog.setCanceledOnTouchOutside(false);
                    passwordDialog.setListener(new PasswordEntryListener(this.owner));
                }
                else
                {
                    this.owner.connectDevice("");
                }
            }
        }
    }
}
