package com.galsaza.view.pagesdevconfig;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Runs 5 s after the upgrade page is gone: the firmware prompt may open again.
 */
final class FinishDelayedTask implements Runnable {
   final DeviceUpgradeActivity activity;

   FinishDelayedTask(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      MusicContentPagersActivity.firmwareUpdateStarted = false;
   }
}
