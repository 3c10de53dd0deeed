/*
 * Fills in the link-success screen's signal strength once the device status arrives. The RSSI is
 * turned into a percentage level, which is written into the tip text. The same level picks one of
 * three strength icons and shows or hides the weak-signal warning.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.WifiNetworkUtils;

final class DeviceAddProgressCallback implements DeviceStatusListener {
    final LinkSuccessFragment fragment;

    DeviceAddProgressCallback(LinkSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String devId, DeviceProperty property) {
        // m is treated as a percentage; for example, a level of 40 becomes the text "40%".
        int m = WifiNetworkUtils.rssiToLevel(property.rssi);

        String string = m + "%";
        String test = fragment.strengthTip.getText().toString();
        // Swaps the "Loading" marker that onCreateView put in place of %STRENGTH%; if the text no
        // longer holds "Loading", it stays as it is.
        test = test.replace("Loading", string);
        fragment.strengthTip.setText(test);
        int image;
        // There are three bands: up to 33, 34 to 66, and above 66; for example, m = 50 picks the
        // middle icon.
        if (m <= 33) {
            image = R.drawable.deviceaddflow_addsucess_003_default_an;
            fragment.strengthIcon.setImageResource(image);
        } else if (m <= 66) {
            image = R.drawable.deviceaddflow_addsucess_004_default_an;
            fragment.strengthIcon.setImageResource(image);
        } else {
            image = R.drawable.deviceaddflow_addsucess_005_default_an;
            fragment.strengthIcon.setImageResource(image);
        }
        // The warning uses its own cut at 50, so m = 50 shows the warning next to the middle icon,
        // while 51 hides it.
        if (m <= 50) {
            fragment.strengthWeakTip.setVisibility(View.VISIBLE);
        } else {
            fragment.strengthWeakTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On failure the tip keeps reading "Loading" and the icon stays as the layout set it.
     */
    @Override
    public final void onFailure(Throwable t) {
    }
}
