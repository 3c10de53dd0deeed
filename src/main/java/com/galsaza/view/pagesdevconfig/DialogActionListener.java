/*
 * An OkDialog listener for DeviceUpgradeActivity; both buttons close the dialog.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.app.ActivityStack;
import com.galsaza.view.dialog.OkDialogListener;

/**
 * Confirm closes the dialog and leaves the page; cancel only closes the dialog.
 */
final class DialogActionListener implements OkDialogListener {
   final DeviceUpgradeActivity activity;

   DialogActionListener(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onConfirm(Dialog dialog) {
      dialog.dismiss();
      // Confirm leaves the page only once the upgrade has finished or failed. While the upgrade is
      // running, the page stays open without the dialog.
      if (activity.upgradeFinished || activity.upgradeFailed) {
         ActivityStack.removeActivity(activity);
      }
   }

   @Override
   public void onCancel(Dialog dialog) {
      dialog.dismiss();
   }
}
