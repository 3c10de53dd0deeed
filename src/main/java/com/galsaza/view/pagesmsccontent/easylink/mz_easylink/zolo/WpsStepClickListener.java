/*
 * Handler for the first hint text of ZoloIntroFragment that switches LinkDeviceAddActivity to the
 * LINK_STEP_WPS step. It skips the call when the fragment has no activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.zolo;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class WpsStepClickListener implements View.OnClickListener {
    final ZoloIntroFragment fragment;

    WpsStepClickListener(ZoloIntroFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view)
    {
        if (this.fragment.getActivity() != null) {
            ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
        }
    }
  }
