/*
 * Handles the save action on the password screen. It stores the typed password under the current
 * Wi-Fi SSID, hands the text to the activity, and moves on to the next fragment with the chosen
 * Bluetooth device.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class SaveClickListener implements View.OnClickListener {
    final PasswordInputFragment outer;

    @Override
    public final void onClick(View view) {
        outer.hideKeyboard();

        String password = outer.passwordInput.getText().toString();
        // Without a known SSID nothing is stored, but the flow still continues to the next screen.
        if (outer.wifiSsid != null) {
            outer.passwordStore.putValue(outer.wifiSsid, password);
        }

        ((LinkDeviceAddActivity) outer.getActivity()).setNetworkName(password);

        IHeartContentFragment rootFragment = new IHeartContentFragment();
        rootFragment.setDevice(outer.bluetoothDevice);
        ((LinkDeviceAddActivity) outer.getActivity()).showFragment(rootFragment, true);
    }

    SaveClickListener(PasswordInputFragment fragment) {
        this.outer = fragment;
    }
}
