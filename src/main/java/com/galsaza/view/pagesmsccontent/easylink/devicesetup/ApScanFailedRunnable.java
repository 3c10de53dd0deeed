/*
 * Runs on the handler when reading the device status fails: it sends message 0 and then message 1
 * to the fragment's handler and hides the background view.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

final class ApScanFailedRunnable implements Runnable {
   final DeviceStatusHandler statusHandler;

   ApScanFailedRunnable(DeviceStatusHandler statusHandler) {
      this.statusHandler = statusHandler;
   }

   @Override
   public final void run() {
      this.statusHandler.fragment.handler.sendEmptyMessage(0);
      this.statusHandler.fragment.handler.sendEmptyMessage(1);
      this.statusHandler.fragment.background.setVisibility(View.GONE);
   }
}
