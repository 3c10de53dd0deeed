/*
 * Click handler on the Wi-Fi notice screen that opens the system Wi-Fi settings through the
 * platform's android.settings.WIFI_SETTINGS action, started from the fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.Intent;
import android.view.View;

final class WifiNoticeSettingsListener implements View.OnClickListener {
    final WifiNoticeFragment fragment;
    
    WifiNoticeSettingsListener(WifiNoticeFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public final void onClick(final View view) {
        this.fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
    
}
