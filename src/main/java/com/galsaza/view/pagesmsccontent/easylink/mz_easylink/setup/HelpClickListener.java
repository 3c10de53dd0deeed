/*
 * Click handler for the underlined help text; it asks the hosting setup activity to show its help
 * step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class HelpClickListener implements View.OnClickListener {

    final LinkFailedFragment fragment;

    HelpClickListener(LinkFailedFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the fragment sits in a LinkDeviceAddActivity; any other host throws
        // ClassCastException here.
        LinkDeviceAddActivity linkDeviceAddActivity = (LinkDeviceAddActivity) fragment.getActivity();
        linkDeviceAddActivity.showStep(LinkStep.LINK_HELP);
    }
}
