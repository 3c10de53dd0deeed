package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.FolderPageHandler;

/**
 * Update events of the legacy flow: status codes while the speaker downloads, then the burn
 * percentage; 20, 31 and failed checks end the upgrade.
 */
final class DeviceActionCallback implements FolderPageHandler {
   final DeviceUpgradeActivity activity;

   DeviceActionCallback(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   private void fail(int resId) {
      DeviceUpgradeActivity.access$3300(activity);
      DeviceUpgradeActivity.access$3500(activity, activity.resources.getString(resId));
   }

   @Override
   public void onUpdateStart() {
      DeviceUpgradeActivity.access$3900(activity, 0);
   }

   @Override
   public void onUpdateStartFailed() {
      fail(R.string.backup_mode_upgrade_startfailed);
   }

   @Override
   public void onStatusCode10() {
      DeviceUpgradeActivity.access$3900(activity, 10);
   }

   @Override
   public void onStatusCode25() {
      DeviceUpgradeActivity.access$3900(activity, 25);
   }

   @Override
   public void onStatusCode40() {
      DeviceUpgradeActivity.access$3900(activity, 40);
   }

   @Override
   public void onStatusCode20() {
      fail(R.string.backup_mode_download_failed);
   }

   @Override
   public void onStatusCode31() {
      fail(R.string.backup_mode_upgrade_failed);
   }

   @Override
   public void onStatusCheckFailed() {
      fail(R.string.backup_mode_upgrade_failed);
   }

   @Override
   public void onBurnStart() {
      DeviceUpgradeActivity.access$3900(activity, 40);
      DeviceUpgradeActivity.access$3800(activity, 0);
   }

   @Override
   public void onBurnPercentStart() {
   }

   @Override
   public void onBurnPercent(int percent) {
      DeviceUpgradeActivity.access$3800(activity, percent);
      if (percent >= 100) {
         DeviceUpgradeActivity.access$3700();
      }
   }

   @Override
   public void onBurnPercentFailed() {
      fail(R.string.backup_mode_upgrade_failed);
   }

   @Override
   public void onCancelled() {
   }
}
