package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

import java.util.TimerTask;

final class PollTask extends TimerTask {
   final PollTimer timer;

   PollTask(PollTimer timer) {
      this.timer = timer;
   }

   @Override
   public final void run() {
      // Ticks 1 and 2 refresh the device, and tick 3 cancels the timer, ending its thread, and reports
      // failure. At a 3 s period that means refreshes at 0 s and 3 s, then giving up at 6 s.
      if(this.timer.pollCount.addAndGet(1) >= this.timer.maxPolls) {
         this.timer.cancel();
         WAApplication.instance.showMessageOnUi(this.timer.activity, false, (String)null);
         AboutDeviceActivity.closePage(this.timer.activity);
      } else {
         WAApplication.serviceCallback.removeDevice(this.timer.deviceId);
      }
   }
}
