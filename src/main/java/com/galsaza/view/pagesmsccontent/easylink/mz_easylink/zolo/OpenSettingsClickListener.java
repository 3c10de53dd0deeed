/*
 * Next-button handler of ZoloIntroFragment that moves the hosting LinkDeviceAddActivity to the
 * LINK_DEVICES_SETTING step. It does nothing when the fragment is detached and getActivity returns
 * null.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.zolo;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class OpenSettingsClickListener implements View.OnClickListener {
    final ZoloIntroFragment fragment;

    OpenSettingsClickListener(ZoloIntroFragment fragment)
    {
      this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view)
    {
      if (this.fragment.getActivity() != null) {
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_DEVICES_SETTING);
      }
    }
  }
