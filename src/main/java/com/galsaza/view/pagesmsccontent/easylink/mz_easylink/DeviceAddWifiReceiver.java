package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Follows the phone's Wi-Fi on the device-add page: without Wi-Fi the add controls hide and the
 * Wi-Fi settings button shows; with Wi-Fi the settings button hides again.
 */
final class DeviceAddWifiReceiver extends BroadcastReceiver {
    final DeviceAddFragment fragment;

    DeviceAddWifiReceiver(DeviceAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || fragment.wifiSettingButton == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi == null || wifi.getState() == NetworkInfo.State.DISCONNECTED) {
            DeviceAddFragment.updateControls(fragment, false);
            fragment.wifiSettingButton.setVisibility(View.VISIBLE);
        } else {
            fragment.wifiSettingButton.setVisibility(View.INVISIBLE);
        }
    }
}
