/*
 * Opens FeedbackActivity when the feedback text is tapped. The fragment must still be attached,
 * because getActivity is used without a null check.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.FeedbackActivity;

final class FeedbackClickListener implements View.OnClickListener {
   final DirectConnectFailedFragment fragment;

   FeedbackClickListener(DirectConnectFailedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), FeedbackActivity.class));
   }
}
