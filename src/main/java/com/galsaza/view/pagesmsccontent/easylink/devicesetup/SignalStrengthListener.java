/*
 * Fills in the success page's signal strength once the device status request answers. It turns the
 * RSSI into a percentage level, picks one of three icons and shows the weak-signal tip when the
 * level is low.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

import com.skin.ViewUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.WifiNetworkUtils;

final class SignalStrengthListener implements DeviceStatusListener {
    private final DirectConnectSuccessFragment fragment;

    SignalStrengthListener(DirectConnectSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String ip, DeviceProperty result) {
        int level = WifiNetworkUtils.rssiToLevel(result.rssi);
        String strenString = level + "%";
        String strengthStringPattern = this.fragment.strengthTip.getText().toString();
        // Only works while strengthTip still contains Loading. A second reply finds nothing to
        // replace.
        ViewUtils.setText(this.fragment.strengthTip, strengthStringPattern.replace("Loading", strenString));
        // For example, level 40 gets the middle icon and, being at most 50, also shows the weak
        // tip. Level 70 gets the strong icon and hides the tip.
        if (level <= 33) {
            this.fragment.strengthIcon.setImageResource(R.drawable.deviceaddflow_addsucess_003_default_an);
        } else if (level > 66) {
            this.fragment.strengthIcon.setImageResource(R.drawable.deviceaddflow_addsucess_005_default_an);
        } else {
            this.fragment.strengthIcon.setImageResource(R.drawable.deviceaddflow_addsucess_004_default_an);
        }
        if (level <= 50) {
            this.fragment.strengthTipWeak.setVisibility(View.VISIBLE);
        } else {
            this.fragment.strengthTipWeak.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Failures are ignored, so Loading stays shown.
     */
    @Override
    public final void onFailure(Throwable error) {

    }
}
