/*
 * Click handler that picks the next setup step from AppConfig flags and shows it on the hosting
 * LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

import config.AppConfig;

final class NextStepClickListener implements View.OnClickListener {
    final EasyLinkBaseFragment fragment;

    NextStepClickListener(EasyLinkBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Either skip flag wins and goes to password input. Otherwise drop mode comes first when
        // enabled, and with no flag set password input is used as well. Each branch casts the host
        // to LinkDeviceAddActivity.
        if (AppConfig.skipDropModeStep || AppConfig.directPasswordStep) {
            ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_INPUT_PWD);
        } else if (AppConfig.dropModeEnabled) {
            ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_DEVICE_DROP_MODE);
        } else {
            ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_INPUT_PWD);
        }
    }
}
