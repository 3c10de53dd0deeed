/*
 * Handles the failure screen's connect view. In zoloMode it pops four back-stack entries, one more
 * than RetryClickListener, so it goes one transaction further back. Otherwise it asks the hosting
 * LinkDeviceAddActivity to show the device settings step, and the host must be that class for the
 * cast to succeed.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

import config.AppConfig;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class SettingsClickListener implements android.view.View.OnClickListener {
    public final void onClick(View view) {
        if (AppConfig.zoloMode) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        } else {
            ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_DEVICES_SETTING);
        }
    }


    SettingsClickListener(ConnFailedFragment connfailedfragment) {
        super();
        fragment = connfailedfragment;
    }

    final ConnFailedFragment fragment;
}
