/*
 * Moves the page into its write stage on the UI thread. The download row switches to its finished
 * drawable, and the update row shows the posted percentage.
 */
package com.galsaza.view.pagesdevconfig;

/**
 * Update (write) stage: the download is done; the wheel covers the second third.
 */
final class UpdateProgressTask implements Runnable {
   final DeviceUpgradeActivity activity;
   final int progress;

   UpdateProgressTask(DeviceUpgradeActivity activity, int progress) {
      this.activity = activity;
      this.progress = progress;
   }

   @Override
   public void run() {
      activity.downloadImage.setImageDrawable(activity.downloadSecondaryDrawable);
      activity.downloadPercentText.setText("100%");
      activity.updateImage.setImageDrawable(activity.updatePrimaryDrawable);
      activity.updatePercentText.setText(progress + "%");
      // Example: progress 0 gives 33.33, 50 gives 50 and 100 gives 66.67, which is where
      // RebootProgressTask starts.
      activity.lastProgress = 100.0F / 3.0F + progress / 3.0F;
      // The time is stamped on each write-stage post.
      activity.lastUpdateTime = System.currentTimeMillis();
      activity.progressWheel.setProgress(activity.lastProgress);
   }
}
