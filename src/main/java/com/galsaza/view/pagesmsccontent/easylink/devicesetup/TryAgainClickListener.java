/*
 * Try Again button: clears the saved Wi-Fi configuration, then, if the fragment is still attached,
 * sends LinkDeviceAddActivity back to the direct-connect device selection step. The cast requires
 * the host activity to be a LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class TryAgainClickListener implements View.OnClickListener {
   final DirectConnectFailedFragment fragment;

   TryAgainClickListener(DirectConnectFailedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.deleteSavedWifiConfig();
      if(this.fragment.getActivity() != null) {
         ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_SELECT_DEVICE);
      }

   }
}
