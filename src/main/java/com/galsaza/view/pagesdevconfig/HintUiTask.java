package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;

/**
 * Shows a hint in the page's dialog; before the dialog exists (onResume builds it) as a toast.
 */
final class HintUiTask implements Runnable {
   final DeviceUpgradeActivity activity;
   final String hint;

   HintUiTask(DeviceUpgradeActivity activity, String hint) {
      this.activity = activity;
      this.hint = hint;
   }

   @Override
   public void run() {
      if (activity.isFinishing()) {
         return;
      }
      if (activity.dialog == null) {
         WAApplication.instance.showToast(activity, hint);
         return;
      }
      activity.dialog.setAlias(hint);
      if (!activity.dialog.isShowing()) {
         activity.dialog.show();
      }
   }
}
