package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.app.ActivityStack;

/**
 * The finish button, shown once the upgrade is over, closes the page.
 */
final class FinishClickListener implements View.OnClickListener {
   final DeviceUpgradeActivity activity;

   FinishClickListener(DeviceUpgradeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      ActivityStack.removeActivity(activity);
   }
}
