/*
 * Starts the forced firmware upgrade of the application's selected device. The click shows the
 * upgrading tip and state layout and disables the update button. It then creates a FabriqUpgrader
 * on the activity and runs it with a ForceUpgradeProgressListener that reports back to this
 * listener's activity.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.FirmwareUpdateStarter;
import com.galsaza.app.WAApplication;
import com.ixbenix.util.DebugLog;

final class ForceUpgradeClickListener implements View.OnClickListener {
    final DeviceForceUpgradeActivity activity;

    ForceUpgradeClickListener(DeviceForceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DebugLog.log("here DeviceForceUpgradeActivity button_update click ");
        activity.upgradingTip.setVisibility(View.VISIBLE);
        // Clears a static flag of FirmwareUpdateStarter, shared with every user of that class,
        // before the upgrade begins.
        FirmwareUpdateStarter.appendAppUrl = false;
        activity.stateLayout.setVisibility(View.VISIBLE);
        // upgradeTask is kept on the activity so the progress listener can stop it later.
        activity.upgradeTask = new FabriqUpgrader(activity.getApplication());
        activity.updateButton.setEnabled(false);
        activity.updateButton.setBackgroundResource(R.drawable.deviceaddflow_addfail_fabriq_002_highlighted);
        activity.upgradeTask.upgrade(WAApplication.instance.selectedDevice,
                new ForceUpgradeProgressListener(this));
    }
}
