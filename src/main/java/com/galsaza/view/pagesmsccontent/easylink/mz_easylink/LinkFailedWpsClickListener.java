package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Sends the flow to the WPS step; the cast throws when the host is not a LinkDeviceAddActivity or
 * the fragment is detached.
 */
final class LinkFailedWpsClickListener
    implements View.OnClickListener
{
    final LinkFailedFragment fragment;

    LinkFailedWpsClickListener(LinkFailedFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
    }
}
