package com.galsaza.view.pagesdevconfig;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.FirmwareUpdateListener;
import com.galsaza.action.firmware.UpdateStatus;
import com.galsaza.app.WAApplication;

/**
 * Drives the upgrade screen from firmware update events. By the log text, status 1 is download
 * start and 3 is write start. Status 2 and 5 are failures and 6 is completion.
 */
final class NewUpgradeCallback implements FirmwareUpdateListener {
    final DeviceNewUpgradeActivity activity;

    NewUpgradeCallback(DeviceNewUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.i("MUZO-UI", "update cmd onStart");
        String strStart = activity.getResources().getString(R.string.backup_mode_upgrade_preparing);
        WAApplication.instance.showToast(activity, strStart);
    }

    @Override
    public void onStatusChanged(UpdateStatus updateStatus) {
        // Status 0 only logs.
        if (updateStatus.status == 0) {
            Log.i("MUZO-UI", "update cmd unkown");
        } else if (updateStatus.status == 1) {
            Log.i("DeviceUpgradeActivity", "update cmd download start");
            activity.dismissPreparingHint();
            // startTime holds the bytes already counted when download starts, which is
            // compressedSize × progress / 100. For example, 8,000,000 at 25 gives 2,000,000.
            activity.startTime = (long) (((double) (updateStatus.compressedSize * updateStatus.progress)) * 1.0 / 100.0);
            String strDownload = activity.getResources().getString(R.string.dev_download_status_loading);
            // Download percent is (downloadedSize + compressedSize × progress / 100) / totalSize ×
            // 100, truncated. For example, (1,000,000 + 2,000,000) / 10,000,000 gives 30.
            int progress = (int) ((int) ((double) updateStatus.downloadedSize + ((double) (updateStatus.compressedSize * updateStatus.progress)) * 1.0 / 100.0) * 1.0 / ((double) updateStatus.totalSize) * 100.0);
            DeviceNewUpgradeActivity.showTipBubble(activity, progress, strDownload);
        } else if (updateStatus.status == 2) {
            Log.i("MUZO-UI", "update cmd download failed");
            String strFailed = activity.getResources().getString(R.string.backup_mode_download_failed);
            activity.dismissPreparingHint();
            DeviceNewUpgradeActivity.popupSuccessBubble();
            activity.playFailed(strFailed);
        } else if (updateStatus.status == 3) {
            Log.i("DeviceUpgradeActivity", "update cmd write start");
            activity.dismissPreparingHint();
            String strWrite = activity.getResources().getString(R.string.dev_upgrade_status_start);
            // Write percent is (downloadedSize − startTime, never below 0, + writtenSize) × 100 /
            // totalSize. For example, (5,000,000 − 2,000,000 + 3,000,000) / 10,000,000 gives 60.
            long downloadedSinceStart = updateStatus.downloadedSize - activity.startTime;
            int progress = (int) (((downloadedSinceStart > 0L ? downloadedSinceStart : 0L) + updateStatus.writtenSize) * 100L * 1.0 / updateStatus.totalSize);
            DeviceNewUpgradeActivity.showUpgradeProgress(activity, progress, strWrite);
        } else if (updateStatus.status == 4) {
            Log.i("MUZO-UI", "update cmd write finish");
            activity.dismissPreparingHint();
        } else if (updateStatus.status == 5) {
            Log.i("MUZO-UI", "update cmd write failed");
            activity.dismissPreparingHint();
            String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_failed);
            DeviceNewUpgradeActivity.popupSuccessBubble();
            activity.playFailed(strFailed);
        } else if (updateStatus.status == 6) {
            Log.i("MUZO-UI", "update cmd complete");
            activity.dismissPreparingHint();
            String strComplete = activity.getResources().getString(R.string.dev_upgrade_status_finish);
            DeviceNewUpgradeActivity.showUpgradeProgress(activity, 100, strComplete);
            DeviceNewUpgradeActivity.popupSuccessBubble();
            activity.playFailed(strComplete);
        }
    }

    @Override
    public void onStartFailed() {
        Log.i("MUZO-UI", "update cmd onStartFailed");
        activity.dismissPreparingHint();
        String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_startfailed);
        activity.playFailed(strFailed);
    }

    @Override
    public void onTimeout() {
        Log.i("MUZO-UI", "update cmd onTimeout");
        activity.dismissPreparingHint();
        String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_timeout);
        activity.playFailed(strFailed);
    }

    @Override
    public void onStartLegacyUpdate() {
        activity.runOnUiThread(new UpgradeDeviceInfoUpdater(this));
    }

    @Override
    public void onUpdateFailed() {
        Log.i("MUZO-UI", "update cmd unpdateFailed");
        activity.dismissPreparingHint();
        String strFailed = activity.getResources().getString(R.string.backup_mode_upgrade_failed);
        DeviceNewUpgradeActivity.popupSuccessBubble();
        activity.playFailed(strFailed);
    }

    @Override
    public void onCompleted() {
        Log.i("MUZO-UI", "update cmd onCompleted");
        activity.dismissPreparingHint();
        String strCompleted = activity.getResources().getString(R.string.dev_upgrade_status_finish);
        DeviceNewUpgradeActivity.showUpgradeProgress(activity, 100, strCompleted);
        DeviceNewUpgradeActivity.popupSuccessBubble();
        // Only onCompleted starts the upgrade and reboot listeners. Status 6 shows the same finish
        // text but does not start them.
        activity.upgradeListener.start();
        activity.rebootListener.start();
    }
}
