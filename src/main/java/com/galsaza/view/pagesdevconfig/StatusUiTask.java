/*
 * Resets the upgrade page on the UI thread. All three labels and the wheel go back to zero in both
 * cases, and the online flag only decides which of the content layout and the finish button is
 * visible.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

/**
 * Online: the three stage rows from 0 %. Offline: no stages, only the finish button.
 */
final class StatusUiTask implements Runnable {
   final DeviceUpgradeActivity activity;
   final boolean online;

   StatusUiTask(DeviceUpgradeActivity activity, boolean online) {
      this.activity = activity;
      this.online = online;
   }

   @Override
   public void run() {
      activity.downloadPercentText.setText("0%");
      activity.updatePercentText.setText("0%");
      activity.rebootPercentText.setText("0%");
      activity.progressWheel.setProgress(0.0F);
      activity.contentLayout.setVisibility(online ? View.VISIBLE : View.GONE);
      // Content and finish button are always set to opposite visibilities.
      activity.finishButton.setVisibility(online ? View.GONE : View.VISIBLE);
   }
}
