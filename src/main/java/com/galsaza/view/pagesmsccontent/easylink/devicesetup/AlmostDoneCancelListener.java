/*
 * Handles the cancel button on the almost-done screen. It stops any wifi polling timer, calls the
 * fragment's deleteSavedWifiConfig, and returns the setup activity to the direct device-selection
 * step.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class AlmostDoneCancelListener implements View.OnClickListener {
    final AlmostDoneFragment fragment;

    AlmostDoneCancelListener(AlmostDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The timer stays null until pollWifi has run, and that only happens after the device has
        // accepted the router request.
        if (this.fragment.timer != null) {
            this.fragment.timer.cancel();
        }
        this.fragment.deleteSavedWifiConfig();
        if (this.fragment.getActivity() == null) {
            return;
        }
        ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_SELECT_DEVICE);
    }
}
