/*
 * Maps upgrade progress reports onto DeviceForceUpgradeActivity. Status 0 moves the progress bar.
 * Status 2 fills the bar to 100, stops the upgrade task and shows the success message. Status -3
 * stops the task and shows the reboot-timeout message. Other statuses are only logged.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.ixbenix.util.DebugLog;

final class ForceUpgradeProgressListener implements ProgressCallback {
    final ForceUpgradeClickListener parent;

    ForceUpgradeProgressListener(ForceUpgradeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onProgress(int status, int progress) {
        DebugLog.log("status=" + status + "||progress=" + progress);
        if (status == 0) {
            parent.activity.progressBar.setProgress(progress);
        }
        if (status == 2) {
            parent.activity.progressBar.setProgress(100);
            parent.activity.upgradeTask.stop();
            String hint = parent.activity.getString(R.string.dev_update_msg_upgrade_ok);
            parent.activity.showMessage(hint);
        }
        if (status == -3) {
            parent.activity.upgradeTask.stop();
            String hint = parent.activity.getString(R.string.dev_reboat_timeout);
            parent.activity.showMessage(hint);
        }
    }
}
