/*
 * Timer that holds the state RollbackTask reads: the fragment it reports to, an atomic attempt
 * counter starting at 0, and an attempt limit of 5. start and requestStop only clear or set
 * stopRequested.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

final class RollbackTimer extends Timer {
   AtomicInteger attempts = new AtomicInteger(0);
   final ChooseNetworkFragment fragment;
   int maxAttempts = 5;
   private boolean stopRequested = false;

   public RollbackTimer(ChooseNetworkFragment fragment) {
      this.fragment = fragment;
      this.maxAttempts = 5;
   }

   public final void start() {
      this.stopRequested = false;
   }

   public final void requestStop() {
      this.stopRequested = true;
   }
}
