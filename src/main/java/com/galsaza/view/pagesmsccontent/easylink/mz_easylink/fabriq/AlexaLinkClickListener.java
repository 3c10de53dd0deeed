/*
 * Click handler for the second image of ZoloLinkStartedFragment that asks the hosting
 * LinkDeviceAddActivity to show the LINK_ALEXA_3 step; the cast assumes the fragment sits in that
 * activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class AlexaLinkClickListener implements View.OnClickListener
{
    final ZoloLinkStartedFragment fragment;

    AlexaLinkClickListener(ZoloLinkStartedFragment fragment)
    {
      this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view)
    {
      ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_ALEXA_3, true);
    }
}
