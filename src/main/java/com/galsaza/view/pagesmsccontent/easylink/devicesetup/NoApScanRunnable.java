/*
 * Runs when the access-point scan fails: hides the background view, then sends messages 0 and 1 to
 * the fragment's handler. These are the same steps as ApScanFailedRunnable in a different order.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

final class NoApScanRunnable implements Runnable {
   final ApScanCallback callback;

   NoApScanRunnable(ApScanCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.parent.fragment.background.setVisibility(View.GONE);
      this.callback.parent.fragment.handler.sendEmptyMessage(0);
      this.callback.parent.fragment.handler.sendEmptyMessage(1);
   }
}
