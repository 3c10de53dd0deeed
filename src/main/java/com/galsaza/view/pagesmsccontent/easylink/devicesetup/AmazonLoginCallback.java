/*
 * Receives the outcome of an Alexa sign-in check for a device and reposts it onto the fragment's
 * handler. The follow-up runnables that open the Alexa screen then run on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.AmazonAuthInfo;

final class AmazonLoginCallback implements AlexaAuthCallback {
   final DeviceItem device;
   final ChooseNetworkFragment fragment;

   AmazonLoginCallback(ChooseNetworkFragment fragment, DeviceItem device) {
      this.fragment = fragment;
      this.device = device;
   }

   @Override
   public final void onError(int code, Exception e) {
      this.fragment.handler.post(new AuthErrorRunnable(this));
   }

   @Override
   public final void onResult(AmazonAuthInfo info) {
      // A result that arrives after the fragment has no handler is dropped.
      if(this.fragment.handler != null) {
         this.fragment.handler.post(new AuthResultRunnable(this, info));
      }

   }
}
