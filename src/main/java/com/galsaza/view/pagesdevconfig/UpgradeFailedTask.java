package com.galsaza.view.pagesdevconfig;

import android.view.View;

/**
 * Marks the upgrade failed: the reboot wait stops and the finish button appears.
 */
final class UpgradeFailedTask implements Runnable {
   final DeviceUpgradeActivity activity;

   UpgradeFailedTask(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.upgradeFailed = true;
      activity.finishButton.setVisibility(View.VISIBLE);
   }
}
