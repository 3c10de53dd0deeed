package com.galsaza.view.pagesdevconfig;

import android.os.Handler;
import android.os.Looper;

/**
 * The upgrade page's main-thread handler; the update callbacks post their UI tasks to it.
 */
final class UiHandler extends Handler {
   final DeviceUpgradeActivity activity;

   UiHandler(DeviceUpgradeActivity activity) {
      super(Looper.getMainLooper());
      this.activity = activity;
   }
}
