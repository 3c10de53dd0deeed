/*
 * On click, moves LinkConfigFragment's host LinkDeviceAddActivity to the WPS step. Because of the
 * cast, the fragment must be attached to that activity type, or the click throws
 * ClassCastException.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class WpsClickListener implements View.OnClickListener {
   final LinkConfigFragment fragment;
   WpsClickListener(LinkConfigFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
   }
}
