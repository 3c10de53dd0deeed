/*
 * Timer that carries what PollTask needs: the about-device page, the device id to refresh, an
 * atomic tick count starting at zero, and a fixed limit of three ticks.
 */
package com.galsaza.view.pagesdevconfig;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class PollTimer extends Timer {
   final AboutDeviceActivity activity;
   AtomicInteger pollCount = new AtomicInteger(0);
   final int maxPolls;
   String deviceId;

   public PollTimer(AboutDeviceActivity activity, String deviceId) {
      this.activity = activity;
      this.maxPolls = 3;
      this.deviceId = deviceId;
   }
}
