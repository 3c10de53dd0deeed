package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Sends the flow to the device settings step; the cast assumes a LinkDeviceAddActivity host and
 * throws otherwise.
 */
final class LinkFailedSettingsClickListener
    implements View.OnClickListener
{
    final LinkFailedFragment fragment;

    LinkFailedSettingsClickListener(LinkFailedFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_DEVICES_SETTING);
    }
}
