/*
 * Opens the help step of the device-add flow when the failure screen's help view is tapped. The
 * hosting activity must be a LinkDeviceAddActivity, or the cast throws ClassCastException.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class HelpClickListener implements android.view.View.OnClickListener {
    public final void onClick(View view) {
        ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_HELP);
    }


    HelpClickListener(ConnFailedFragment connfailedfragment) {
        super();
        fragment = connfailedfragment;
    }

    final ConnFailedFragment fragment;
}
