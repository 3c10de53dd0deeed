/*
 * Fills in the Wi-Fi strength row once the device status arrives. It swaps the "Loading"
 * placeholder for a percentage, picks one of three signal icons, and toggles the weak-signal tip.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.WifiNetworkUtils;

final class WifiStrengthCallback implements DeviceStatusListener {

    final LinkFailedFragment fragment;

    WifiStrengthCallback(LinkFailedFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onSuccess(String error_code, DeviceProperty deviceProperty) {
        // For example, level 40 becomes "40%", takes the middle icon (34 to 66) and shows the weak
        // tip (50 or less); 67 and up takes the top icon and hides the tip.
        int level = WifiNetworkUtils.rssiToLevel(deviceProperty.rssi);
        int iStrength = level;
        String predata = fragment.wifiStrengthTip.getText().toString();
        String post = iStrength + "%";
        fragment.wifiStrengthTip.setText(predata.replace("Loading", post));
        if (iStrength <= 33)
            fragment.wifiStrengthIcon.setImageResource(R.drawable.deviceaddflow_addsucess_003_default_an);
        else if (iStrength <= 66)
            fragment.wifiStrengthIcon.setImageResource(R.drawable.deviceaddflow_addsucess_004_default_an);
        else
            fragment.wifiStrengthIcon.setImageResource(R.drawable.deviceaddflow_addsucess_005_default_an);
        if (iStrength <= 50)
            fragment.wifiStrengthTipWeak.setVisibility(View.VISIBLE);
        else
            fragment.wifiStrengthTipWeak.setVisibility(View.INVISIBLE);
    }

    /**
     * On failure the text stays at "Loading" and the icon is left untouched.
     */
    @Override
    public void onFailure(Throwable error) {
    }
}
