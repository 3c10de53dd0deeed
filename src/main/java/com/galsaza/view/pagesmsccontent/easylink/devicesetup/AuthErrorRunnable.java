/*
 * Handles a failed Alexa sign-in check on the handler thread. It opens the Alexa screen for the
 * device in its not-signed-in state and shows a load-failure toast.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AuthErrorRunnable implements Runnable {
   final AmazonLoginCallback callback;

   AuthErrorRunnable(AmazonLoginCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.fragment.showAlexaFragment(this.callback.device, false);
      WAApplication app = WAApplication.instance;
      Activity activity = this.callback.fragment.getActivity();
      String message = this.callback.fragment.getString(R.string.ihr_load_failed);
      app.showToast(activity, message);
   }
}
