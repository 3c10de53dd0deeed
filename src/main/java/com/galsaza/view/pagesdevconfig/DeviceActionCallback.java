/*
 * Turns each FolderPageHandler event into a static DeviceUpgradeActivity call. Progress events
 * post a status code or a burn percentage. Every failing event goes through fail, which marks the
 * upgrade failed and then shows a hint string.
 */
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

   /**
    * resId picks the hint: code 20 gives the download-failed text, while 31, a failed check and a
    * failed burn give the upgrade-failed text.
    */
   private void fail(int resId) {
      DeviceUpgradeActivity.postUpgradeFailed(activity);
      DeviceUpgradeActivity.showHint(activity, activity.resources.getString(resId));
   }

   @Override
   public void onUpdateStart() {
      // The start of the upgrade is reported as status code 0.
      DeviceUpgradeActivity.postStatusCode(activity, 0);
   }

   @Override
   public void onUpdateStartFailed() {
      fail(R.string.backup_mode_upgrade_startfailed);
   }

   @Override
   public void onStatusCode10() {
      DeviceUpgradeActivity.postStatusCode(activity, 10);
   }

   @Override
   public void onStatusCode25() {
      DeviceUpgradeActivity.postStatusCode(activity, 25);
   }

   @Override
   public void onStatusCode40() {
      DeviceUpgradeActivity.postStatusCode(activity, 40);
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
      // Burning shows the same status 40 as onStatusCode40, with progress reset to 0.
      DeviceUpgradeActivity.postStatusCode(activity, 40);
      DeviceUpgradeActivity.postUpdateProgress(activity, 0);
   }

   /**
    * Nothing changes on screen here; onBurnPercent posts the first real value.
    */
   @Override
   public void onBurnPercentStart() {
   }

   @Override
   public void onBurnPercent(int percent) {
      DeviceUpgradeActivity.postUpdateProgress(activity, percent);
      // Only a value of 100 or more clears the selected device, after that value is posted; 99
      // leaves it.
      if (percent >= 100) {
         DeviceUpgradeActivity.removeSelectedDevice();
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
