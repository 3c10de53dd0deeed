/*
 * Moves the page into its reboot stage on the UI thread. The update row is shown at 100 % and the
 * reboot row shows the posted value.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

/**
 * Reboot stage: its percentage; the wheel covers the last third. 100 ends the upgrade.
 */
final class RebootProgressTask implements Runnable {
   final DeviceUpgradeActivity activity;
   final int progress;

   RebootProgressTask(DeviceUpgradeActivity activity, int progress) {
      this.activity = activity;
      this.progress = progress;
   }

   @Override
   public void run() {
      // Once upgradeFailed is set, later reboot posts change nothing on the screen.
      if (activity.upgradeFailed) {
         return;
      }
      activity.updateImage.setImageDrawable(activity.updateSecondaryDrawable);
      activity.updatePercentText.setText("100%");
      activity.rebootImage.setImageDrawable(activity.rebootPrimaryDrawable);
      activity.rebootPercentText.setText(progress + "%");
      // Example: progress 0 gives 66.67 on the wheel, 60 gives 86.67 and 100 gives 100.
      activity.lastProgress = 200.0F / 3.0F + progress / 3.0F;
      activity.progressWheel.setProgress(activity.lastProgress);
      // Setting upgradeFinished here also ends ProgressAnimator's loop.
      if (progress >= 100) {
         activity.upgradeFinished = true;
         activity.rebootImage.setImageDrawable(activity.rebootSecondaryDrawable);
         activity.finishButton.setVisibility(View.VISIBLE);
      }
   }
}
