/*
 * Turns update events from the current firmware flow into progress and failure posts on
 * DeviceUpgradeActivity. startSize carries the download offset from the download reports into the
 * write reports. Every failure posts the failed state and then a hint. An unknown status command
 * hands the page over to the legacy updater.
 */
package com.galsaza.view.pagesdevconfig;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.ActionCallback;
import com.galsaza.action.firmware.LegacyFirmwareUpdater;
import com.galsaza.action.firmware.UpdateStatus;
import com.galsaza.model.DeviceItem;
import com.galsaza.app.WAApplication;

/**
 * Update events of the current flow (getMvRemoteUpdateStart/Status): status 1 downloads, 3 writes,
 * 2 and 5 fail. A speaker that does not know the status command gets the legacy flow.
 */
final class FirmwareUpdateCallback implements ActionCallback {
   final DeviceUpgradeActivity activity;
   /**
    * Compressed bytes already counted by progress in the latest download report; it is overwritten
    * by every status-1 report, and the write stage subtracts it from downloadedSize.
    */
   long startSize = 0;

   FirmwareUpdateCallback(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStart() {
      Log.i("DeviceUpgradeActivity", "update cmd onStart");
   }

   @Override
   public void onStatus(UpdateStatus info) {
      // Failure statuses are checked before totalSize, so a failure is reported even when the size
      // is not known yet.
      if (info.status == UpdateStatus.MV_UP_STATUS_DOWNLOAD_FAILED || info.status == UpdateStatus.MV_UP_STATUS_WRITE_FAILED) {
         fail(R.string.backup_mode_upgrade_failed);
      } else if (info.totalSize > 0 && info.status == 1) {
         startSize = (long) (info.compressedSize * (double) info.progress / 100.0);
         // Example: compressedSize 2000, progress 50, downloadedSize 1000, totalSize 4000 gives
         // done = 1000 + 1000 = 2000 and a bar of 2000 * 100 / 4000 = 50, capped at 100.
         long done = (long) (info.downloadedSize + info.compressedSize * (double) info.progress / 100.0);
         DeviceUpgradeActivity.postDownloadProgress(activity, (int) Math.min(100, done * 100L / info.totalSize));
      } else if (info.totalSize > 0 && info.status == 3) {
         // Example: downloadedSize 1500 and startSize 1000 give 500; with writtenSize 1500 that is
         // (500 + 1500) * 100 / 4000 = 50. The max keeps a negative difference from lowering the
         // percentage.
         long sinceStart = Math.max(0L, info.downloadedSize - startSize);
         DeviceUpgradeActivity.postUpdateProgress(activity, (int) Math.min(100, (sinceStart + info.writtenSize) * 100L / info.totalSize));
      }
   }

   @Override
   public void onUnknownCommand() {
      DeviceItem device = WAApplication.instance.selectedDevice;
      if (device == null) {
         DeviceUpgradeActivity.showOfflineStatus(activity);
         return;
      }
      // Legacy events go to activity.updateActionListener and not to this object.
      LegacyFirmwareUpdater.startUpdate(device.ip, activity.updateActionListener);
   }

   @Override
   public void onStartFailed() {
      fail(R.string.backup_mode_upgrade_startfailed);
   }

   @Override
   public void onError() {
      fail(R.string.backup_mode_upgrade_failed);
   }

   @Override
   public void onTimeout() {
      fail(R.string.backup_mode_upgrade_timeout);
   }

   @Override
   public void onCompleted() {
      DeviceUpgradeActivity.postUpdateProgress(activity, 100);
      DeviceUpgradeActivity.removeSelectedDevice();
   }

   /**
    * The failed state is posted before the hint, and the hint text comes from the resource id.
    */
   private void fail(int resId) {
      DeviceUpgradeActivity.postUpgradeFailed(activity);
      DeviceUpgradeActivity.showHint(activity, activity.resources.getString(resId));
   }
}
