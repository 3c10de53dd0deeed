package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.Intent;
import android.view.View;

final class DeviceAddWifiSettingsListener
    implements View.OnClickListener
{
    final DeviceAddFragment fragment;

    DeviceAddWifiSettingsListener(DeviceAddFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Opens system Wi-Fi settings; on return, onResume re-reads the Wi-Fi state and resets the
     * controls.
     */
    public final void onClick(View view)
    {
        this.fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
