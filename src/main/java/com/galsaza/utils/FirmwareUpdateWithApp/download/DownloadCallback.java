package com.galsaza.utils.FirmwareUpdateWithApp.download;

public interface DownloadCallback {

    /** Bytes downloaded so far. */
    void onProgress(int progress);

    void onComplete();
}
