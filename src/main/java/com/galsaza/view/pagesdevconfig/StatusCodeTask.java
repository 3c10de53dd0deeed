package com.galsaza.view.pagesdevconfig;

/**
 * Legacy flow status while the speaker downloads: 40 means the download is complete; the other
 * codes mean it is still running.
 */
final class StatusCodeTask implements Runnable {
   final DeviceUpgradeActivity activity;
   final int code;

   StatusCodeTask(DeviceUpgradeActivity activity, int code) {
      this.activity = activity;
      this.code = code;
   }

   @Override
   public void run() {
      activity.downloadImage.setImageDrawable(activity.downloadPrimaryDrawable);
      if (code == 40) {
         activity.downloadPercentText.setText("100%");
         activity.lastProgress = 100.0F / 3.0F;
         activity.progressWheel.setProgress(activity.lastProgress);
      }
   }
}
