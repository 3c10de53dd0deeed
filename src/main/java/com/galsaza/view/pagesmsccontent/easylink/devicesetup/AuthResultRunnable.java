/*
 * Maps the sign-in status string to the Alexa screen: "login" opens it as signed in, "not login"
 * opens it as signed out, and any other status does nothing.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.model.server.AmazonAuthInfo;

final class AuthResultRunnable implements Runnable {
   final AmazonLoginCallback callback;
   final AmazonAuthInfo info;

   AuthResultRunnable(AmazonLoginCallback callback, AmazonAuthInfo info) {
      this.callback = callback;
      this.info = info;
   }

   @Override
   public final void run() {
      // info.status must be non-null, because equals is called on it.
      if(this.info.status.equals("login")) {
         this.callback.fragment.showAlexaFragment(this.callback.device, true);
      } else if(this.info.status.equals("not login")) {
         this.callback.fragment.showAlexaFragment(this.callback.device, false);
         return;
      }

   }
}
