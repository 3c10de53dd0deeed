/*
 * Fills the success screen's signal views when the device status request returns. The RSSI becomes
 * a level, the level is written into signalTip's %STRENGTH% placeholder, one of three icons is
 * picked, and weakSignalTip is toggled.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.WifiNetworkUtils;

 final class SignalStrengthListener implements DeviceStatusListener{
        SignalStrengthListener(ConnectSuccessFragment connectSuccessFragment) {
            this.connectSuccessFragment = connectSuccessFragment;
        }

        final ConnectSuccessFragment connectSuccessFragment;

        @Override
        public void onFailure(Throwable thr) {
        }

        @Override
        public void onSuccess(final String deviceName, final DeviceProperty deviceProperty) {
            final int signalLevel = WifiNetworkUtils.rssiToLevel(deviceProperty.rssi);
            final String signalLabel = signalLevel + "%";
            // The current label text is the template, so replacement works only once; a second
            // success finds no placeholder left.
            final String stringTemplate = connectSuccessFragment.signalTip.getText().toString();
            connectSuccessFragment.signalTip.setText(stringTemplate.replace("%STRENGTH%", signalLabel));
            // Icon bands cover levels up to 33, then up to 66, then above 66. A level of 40 takes
            // the second icon and, because it is at most 50, also shows the weak tip. A level of
            // 70 takes the third icon and hides the tip.
            if (signalLevel <= 33) {
                connectSuccessFragment.signalIcon.setImageResource(R.drawable.deviceaddflow_addsucess_003_default_an);
            } else if (signalLevel <= 66) {
                connectSuccessFragment.signalIcon.setImageResource(R.drawable.deviceaddflow_addsucess_004_default_an);
            } else {
                connectSuccessFragment.signalIcon.setImageResource(R.drawable.deviceaddflow_addsucess_005_default_an);
            }
            if (signalLevel <= 50) {
                connectSuccessFragment.weakSignalTip.setVisibility(View.VISIBLE);
            } else {
                connectSuccessFragment.weakSignalTip.setVisibility(View.INVISIBLE);
            }
    }
}
