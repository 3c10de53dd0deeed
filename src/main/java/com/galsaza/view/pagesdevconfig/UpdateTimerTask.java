package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.service.UpnpDeviceManager;

/**
 * Waits for the speaker to come back after the reboot: it drops out of the device list (or was
 * dropped when the write ended) and is listed again when it is back, which means done; after REBOOT_TIMEOUT the upgrade ends with the timeout hint.
 */
final class UpdateTimerTask extends Thread {
   static final long REBOOT_TIMEOUT = 180 * 1000L;
   final DeviceUpgradeActivity activity;

   UpdateTimerTask(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      long begin = System.currentTimeMillis();
      boolean gone = false;
      while (!activity.upgradeFailed && !activity.isFinishing()) {
         try {
            Thread.sleep(3000);
         } catch (InterruptedException e) {
            return;
         }
         if (UpnpDeviceManager.getInstance().getDevice(activity.deviceId) == null) {
            gone = true;
         } else if (gone) {
            DeviceUpgradeActivity.postRebootProgress(activity, 100);
            return;
         }
         if (System.currentTimeMillis() - begin > REBOOT_TIMEOUT) {
            DeviceUpgradeActivity.postUpgradeFailed(activity);
            DeviceUpgradeActivity.showHint(activity, activity.resources.getString(R.string.dev_reboat_timeout));
            return;
         }
      }
   }
}
