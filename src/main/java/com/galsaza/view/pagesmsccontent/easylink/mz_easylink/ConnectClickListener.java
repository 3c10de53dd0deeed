/*
 * Handles the connect tap on the speaker selection screen. When AppConfig.mkPlayer is set it jumps
 * to the LINK_INPUT_PWD step; otherwise it pushes a new WifiNoticeFragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.AppConfig;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class ConnectClickListener implements View.OnClickListener {

    final SpeakerSelectFragment fragment;

    ConnectClickListener(SpeakerSelectFragment speakerselectfragment) {
        fragment = speakerselectfragment;
    }

    @Override
    public final void onClick(View view) {

        // Both branches cast the host activity, so the fragment must be attached to a
        // LinkDeviceAddActivity when this runs.
        if (AppConfig.mkPlayer) {
            ((LinkDeviceAddActivity) fragment.getActivity())
                    .showStep(LinkStep.LINK_INPUT_PWD);
        } else {
            WifiNoticeFragment wifinoticefragment = new WifiNoticeFragment();
            ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(
                    wifinoticefragment, true);
        }
    }

}
