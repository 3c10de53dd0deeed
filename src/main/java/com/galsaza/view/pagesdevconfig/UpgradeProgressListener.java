/*
 * Progress callback for one device's FabriqUpgrader in DeviceFabriqUpgradeActivity. It logs each
 * report and posts an UpgradeStatusUpdater to the UI thread. That runnable carries the device
 * list, the device's position and the upgrader, so it can change that list item and stop the
 * upgrader.
 */
package com.galsaza.view.pagesdevconfig;

import com.ixbenix.util.DebugLog;

import java.util.List;

final class UpgradeProgressListener implements ProgressCallback {
    final DeviceFabriqUpgradeActivity activity;
    final List items;
    final int position;
    final FabriqUpgrader upgrader;

    UpgradeProgressListener(DeviceFabriqUpgradeActivity activity, List items, int position, FabriqUpgrader upgrader) {
        this.activity = activity;
        this.items = items;
        this.position = position;
        this.upgrader = upgrader;
    }

    @Override
    public void onProgress(int status, int progress) {
        DebugLog.log("status=" + status + "||progress=" + progress);
        activity.runOnUiThread(new UpgradeStatusUpdater(this, status, progress));
    }
}
