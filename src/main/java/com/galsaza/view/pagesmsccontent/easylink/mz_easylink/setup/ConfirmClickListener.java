/*
 * Click handler for the confirm button: it stores the typed password under the selected device's
 * SSID and then passes that device to LinkNetworkFragment.confirmNetwork.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.text.Editable;
import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class ConfirmClickListener implements View.OnClickListener {
    final LinkNetworkFragment fragment;

    ConfirmClickListener(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With no current device in LinkDeviceAddActivity, nothing is saved or confirmed.
        if (LinkDeviceAddActivity.currentDevice == null) {
            return;
        }

        Editable editable = fragment.passwordInput.getText();
        // A null Editable is stored as an empty password rather than skipped.
        String password = "";
        if (editable != null) {
            password = editable.toString();
        }

        // Save the password before connecting
        if (LinkDeviceAddActivity.currentDevice != null) {
            // The save happens before confirmNetwork, so the stored value is already there when it
            // is restored later.
            fragment.savedPasswordStore.putValue(LinkDeviceAddActivity.currentDevice.ssid, password);
        }

        LinkNetworkFragment.confirmNetwork(fragment, LinkDeviceAddActivity.currentDevice, fragment.hostActivity);
    }
}
