/*
 * Click handler for LinkCancelFragment that sends the hosting LinkDeviceAddActivity to its
 * device-settings step, whichever view was clicked.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class SettingsClickListener implements View.OnClickListener {
    /**
     * The activity is cast at click time, so the fragment must still be attached to a
     * LinkDeviceAddActivity.
     */
    final LinkCancelFragment fragment;

    SettingsClickListener(LinkCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_DEVICES_SETTING);
    }
}
