/*
 * Tears down the upgrade page. It clears the application's keepWifiLock flag, cancels the upgrade
 * listener and resets the reboot listener's cancelled flag. It then removes the activity from
 * ActivityStack and asks the stack to finish AboutDeviceActivity.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;

final class UpgradeExitTask implements Runnable {
    final DeviceNewUpgradeActivity activity;

    UpgradeExitTask(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WAApplication.keepWifiLock = false;
        activity.upgradeListener.cancel();
        activity.rebootListener.cancelled = false;
        // The getInstance results are discarded; removeActivity and finishActivityOfClass are
        // called statically.
        ActivityStack.getInstance();
        ActivityStack.removeActivity(activity);
        ActivityStack.getInstance();
        ActivityStack.finishActivityOfClass(AboutDeviceActivity.class);
    }
}
