/*
 * Callback that DownloadLoop passes to FileDownloader. Progress is only logged. On completion, the
 * finished URL and folder are removed from the download record through
 * FirmwareDownloadService.deleteRecord.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import com.galsaza.utils.FirmwareUpdateWithApp.download.DownloadCallback;
import com.ixbenix.util.DebugLog;

final class DownloadListener implements DownloadCallback {

    final DownloadLoop loop;

    DownloadListener(DownloadLoop loop) {
        this.loop = loop;
    }

    @Override
    public final void onProgress(int progress) {
        Log.i("FirmwareDownloadService", "down size =" + progress);
    }

    @Override
    public final void onComplete() {
        Log.i("FirmwareDownloadService", "download complete");
        DebugLog.log("download complete  " + this.loop.service.downloadUrl + "-----" + this.loop.service.fileName);

        // The URL and file name come from the shared service fields as they stand when this runs,
        // not from values captured when the download started.
        FirmwareDownloadService.deleteRecord(this.loop.service.downloadUrl, this.loop.service.fileName);
    }
}
