/*
 * Runs once per second during a link attempt. If the fragment is paused it calls stopSearching; on
 * every tick it then calls LinkConfigFragment.checkTimeout.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import java.util.TimerTask;

final class SmartLinkTimerTask extends TimerTask {
   final SmartLinkStarter starter;
   SmartLinkTimerTask(SmartLinkStarter starter) {
      this.starter = starter;
   }

   @Override
   public final void run() {
      if(this.starter.fragment.paused) {
         this.starter.fragment.stopSearching();
      }

      LinkConfigFragment.checkTimeout(this.starter.fragment);
   }
}
