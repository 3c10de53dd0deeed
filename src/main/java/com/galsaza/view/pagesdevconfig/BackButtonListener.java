package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;

/**
 * Back closes the page once the upgrade is over (or could not start); while the speaker is being
 * upgraded the page stays, as the back key does.
 */
final class BackButtonListener implements View.OnClickListener {
   final DeviceUpgradeActivity activity;

   BackButtonListener(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if (activity.upgradeFinished || activity.upgradeFailed || WAApplication.instance.selectedDevice == null) {
         ActivityStack.removeActivity(activity);
      }
   }
}
