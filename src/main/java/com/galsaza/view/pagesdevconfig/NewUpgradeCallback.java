package com.galsaza.view.pagesdevconfig;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.ActionCallback;
import com.galsaza.action.firmware.UpdateStatus;
import com.galsaza.app.WAApplication;

/**
 * Turns firmware update events for the selected device into feedback on DeviceNewUpgradeActivity.
 * Download and write progress go to postStatus or postMessage as a percentage. Failures show a
 * dialog, and download, write and error failures also remove the selected device. Completion posts
 * 100 percent, removes the selected device and starts the upgrade and reboot listeners. An unknown
 * command falls back to UpgradeDeviceInfoUpdater on the UI thread, and startTime carries a byte
 * count from the download branch to the write branch.
 */
final class NewUpgradeCallback implements ActionCallback {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeCallback(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.i("MUZO-UI", "update cmd onStart");
        // onStart only shows a toast; it does not refresh the UI.
        String strStart = activity.getResources().getString(R.string.backup_mode_upgrade_preparing);
        WAApplication.instance.showToast(activity, strStart);
    }

    @Override
    public void onStatus(UpdateStatus updateStatus) {
        if (updateStatus.status == 0) {
            Log.i("MUZO-UI", "update cmd unkown");
        } else if (updateStatus.status == 1) {
            Log.i("DeviceUpgradeActivity", "update cmd download start");
            activity.runUiUpdate();
            // startTime holds the compressed bytes implied by the reported percentage, not a time.
            // compressedSize 1000 at progress 30 stores 300, which the write branch later
            // subtracts from downloadedSize.
            activity.startTime = (long) (((double) (updateStatus.compressedSize * updateStatus.progress)) * 1.0 / 100.0);
            String strDownload = activity.getResources().getString(R.string.dev_download_status_loading);
            // Download percentage is downloadedSize plus that same compressed share, divided by
            // totalSize. Downloaded 200 and compressed 1000 at 30 give 200 + 300 = 500, and with
            // totalSize 2000 the result is 25. The inner int cast truncates the sum before the
            // division.
            int progress = (int) ((int) ((double) updateStatus.downloadedSize + ((double) (updateStatus.compressedSize * updateStatus.progress)) * 1.0 / 100.0) * 1.0 / ((double) updateStatus.totalSize) * 100.0);
            activity.postStatus(progress, strDownload);
        } else if (updateStatus.status == UpdateStatus.MV_UP_STATUS_DOWNLOAD_FAILED) {
            Log.i("MUZO-UI", "update cmd download failed");
            String strFailed = activity.getResources().getString(R.string.backup_mode_download_failed);
            activity.runUiUpdate();
            DeviceNewUpgradeActivity.removeSelectedDevice();
            activity.showDialog(strFailed);
        } else if (updateStatus.status == 3) {
            Log.i("DeviceUpgradeActivity", "update cmd write start");
            activity.runUiUpdate();
            String strWrite = activity.getResources().getString(R.string.dev_upgrade_status_start);
            // These are the bytes downloaded beyond the last stored startTime; a negative
            // difference counts as zero below.
            long downloadedSinceStart = updateStatus.downloadedSize - activity.startTime;
            // Write percentage adds those bytes to writtenSize. downloadedSize 1000 and startTime
            // 300 leave 700; adding writtenSize 300 gives 1000, times 100 over totalSize 2000 is
            // 50.
            int progress = (int) (((downloadedSinceStart > 0L ? downloadedSinceStart : 0L) + updateStatus.writtenSize) * 100L * 1.0 / updateStatus.totalSize);
            activity.postMessage(progress, strWrite);
        } else if (updateStatus.status == 4) {
            Log.i("MUZO-UI", "update cmd write finish");
            // Write finish only refreshes the UI; no percentage is posted.
            activity.runUiUpdate();
        } else if (updateStatus.status == UpdateStatus.MV_UP_STATUS_WRITE_FAILED) {
            Log.i("MUZO-UI", "update cmd write failed");
            activity.runUiUpdate();
            String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_failed);
            DeviceNewUpgradeActivity.removeSelectedDevice();
            activity.showDialog(strFailed);
        } else if (updateStatus.status == 6) {
            Log.i("MUZO-UI", "update cmd complete");
            activity.runUiUpdate();
            String strComplete = activity.getResources().getString(R.string.dev_upgrade_status_finish);
            // The 100 percent message is posted before the completion dialog is shown.
            activity.postMessage(100, strComplete);
            DeviceNewUpgradeActivity.removeSelectedDevice();
            activity.showDialog(strComplete);
        }
    }

    @Override
    public void onStartFailed() {
        Log.i("MUZO-UI", "update cmd onStartFailed");
        activity.runUiUpdate();
        String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_startfailed);
        // Unlike onError, a start failure or a timeout keeps the selected device.
        activity.showDialog(strFailed);
    }

    @Override
    public void onTimeout() {
        Log.i("MUZO-UI", "update cmd onTimeout");
        activity.runUiUpdate();
        String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_timeout);
        activity.showDialog(strFailed);
    }

    @Override
    public void onUnknownCommand() {
        // An unknown command is handled by starting LegacyFirmwareUpdater through
        // UpgradeDeviceInfoUpdater on the UI thread.
        activity.runOnUiThread(new UpgradeDeviceInfoUpdater(this));
    }

    @Override
    public void onError() {
        Log.i("MUZO-UI", "update cmd unpdateFailed");
        activity.runUiUpdate();
        String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_failed);
        DeviceNewUpgradeActivity.removeSelectedDevice();
        activity.showDialog(strFailed);
    }

    @Override
    public void onCompleted() {
        Log.i("MUZO-UI", "update cmd onCompleted");
        // onCompleted shows no dialog; it starts the upgrade and reboot listeners instead.
        activity.runUiUpdate();
        String strCompleted = activity.getResources().getString(R.string.dev_upgrade_status_finish);
        activity.postMessage(100, strCompleted);
        DeviceNewUpgradeActivity.removeSelectedDevice();
        activity.upgradeListener.start();
        activity.rebootListener.start();
    }
}
