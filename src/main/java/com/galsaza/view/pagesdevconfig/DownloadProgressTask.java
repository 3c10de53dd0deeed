/*
 * A Runnable that puts one download percentage on DeviceUpgradeActivity's icon, text and wheel.
 */
package com.galsaza.view.pagesdevconfig;

/**
 * Download stage: its percentage; the wheel covers the first third.
 */
final class DownloadProgressTask implements Runnable {
   final DeviceUpgradeActivity activity;
   final int progress;

   DownloadProgressTask(DeviceUpgradeActivity activity, int progress) {
      this.activity = activity;
      this.progress = progress;
   }

   @Override
   public void run() {
      activity.downloadImage.setImageDrawable(activity.downloadPrimaryDrawable);
      activity.downloadPercentText.setText(progress + "%");
      // The wheel gets a third of the percent, so 60 gives 20.0. The value and the time are kept
      // on the activity.
      activity.lastProgress = progress / 3.0F;
      activity.lastUpdateTime = System.currentTimeMillis();
      activity.progressWheel.setProgress(activity.lastProgress);
   }
}
