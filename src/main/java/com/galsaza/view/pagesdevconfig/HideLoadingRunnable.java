/*
 * When run, calls showMessageOnUi for the connect activity with false and a null message, the same
 * call the callbacks use on completion.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
   final DeviceConnectAPActivity activity;

   HideLoadingRunnable(DeviceConnectAPActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      WAApplication.instance.showMessageOnUi(this.activity, false, (String)null);
   }
}
