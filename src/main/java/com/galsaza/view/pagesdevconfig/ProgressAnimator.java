package com.galsaza.view.pagesdevconfig;

/**
 * Counts the reboot stage once the write reaches 95 %: the reboot percentage grows with the time
 * spent, up to 99 %; UpdateTimerTask reports 100 when the speaker is back.
 */
final class ProgressAnimator extends Thread {
   static final int REBOOT_SECONDS = 180;
   final DeviceUpgradeActivity activity;

   ProgressAnimator(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      long begin = System.currentTimeMillis();
      while (!activity.upgradeFinished && !activity.upgradeFailed && !activity.isFinishing()) {
         int elapsed = (int) ((System.currentTimeMillis() - begin) / 1000);
         DeviceUpgradeActivity.postRebootProgress(activity, Math.min(99, elapsed * 100 / REBOOT_SECONDS));
         try {
            Thread.sleep(1000);
         } catch (InterruptedException e) {
            return;
         }
      }
   }
}
