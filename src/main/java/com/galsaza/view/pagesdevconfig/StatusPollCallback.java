/*
 * Handles the reply to a status request tied to an SSID edit. An error prints the trace and closes
 * the about-device page. Any text reply starts a new PollTimer running a PollTask at a fixed
 * 3-second rate, with the first tick immediate.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.callback.StringResponseHandler;

final class StatusPollCallback extends StringResponseHandler {
   final SsidEditListener ssidListener;
   final String deviceId;

   StatusPollCallback(SsidEditListener ssidListener, String deviceId) {
      this.ssidListener = ssidListener;
      this.deviceId = deviceId;
   }

   @Override
   public final void onError(Throwable error) {
      super.onError(error);
      error.printStackTrace();
      AboutDeviceActivity.closePage(this.ssidListener.activity);
   }

   @Override
   public final void onText(String text) {
      super.onText(text);
      PollTimer timer = new PollTimer(this.ssidListener.activity, this.deviceId);
      PollTask task = new PollTask(timer);
      timer.scheduleAtFixedRate(task, 0L, 3000L);
   }
}
