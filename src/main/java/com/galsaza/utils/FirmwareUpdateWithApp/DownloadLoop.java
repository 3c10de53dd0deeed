/*
 * Endless background loop that turns the JSON download record, which maps each URL to a folder
 * name, into file downloads. Each pass reads the record under FileTool.lockObject, the same
 * monitor FirmwareChecker holds while rewriting it. It then starts a FileDownloader for every
 * entry. The entry being handled is kept in the service's downloadUrl and fileName fields, which
 * the listener and the error handler read. Without a record file or a network it rechecks every 30
 * seconds; otherwise it rechecks every 2 seconds.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import com.galsaza.utils.FirmwareUpdateWithApp.download.FileDownloader;
import com.galsaza.view.alarm.util.StringUtils;
import com.ixbenix.util.DebugLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class DownloadLoop implements Runnable{

    final FirmwareDownloadService service;

    DownloadLoop(FirmwareDownloadService service) {
        this.service = service;
    }

    @Override
    public final void run() {

        File file = new File(FirmwarePaths.recordFilePath);

        while (true) {
            try {
                if (file.exists()) {
                    if (NetworkUtils.isNetworkAvailable(this.service.context)) {
                        byte[] bytes;
                        // Only the read is locked. Parsing and starting downloads happen after the
                        // lock is released, so the checker may rewrite the record in the meantime.
                        synchronized (FileTool.lockObject) {
                            Log.i("FirmwareDownloadService", "get FileTool.lockObject");
                            bytes = FileTool.readBytes(FirmwarePaths.recordFilePath);
                        }
                        // An empty record is not valid JSON, so it is skipped before parsing. This
                        // covers the empty file FirmwareChecker creates and the empty array
                        // readBytes returns on failure.
                        String text = new String(bytes, "UTF8");
                        if (StringUtils.isEmpty(text)) {
                            Thread.sleep(2000);
                            continue;
                        }

                        JSONObject json = new JSONObject(text);
                        Iterator<String> it = json.keys();

                        while(it.hasNext()){
                            // Keys are URLs and values are folder names written by
                            // FirmwareChecker.recordDownloads: the firmware UUID prefix plus the
                            // host name, relative to baseDir.
                            service.downloadUrl = it.next();
                            service.fileName = json.getString(service.downloadUrl);
                            File file1 = new File(FirmwarePaths.baseDir + "/" + service.fileName);
                            FileDownloader loader = new FileDownloader(service.context, service.downloadUrl, file1);
                            Log.i("FirmwareDownloadService", "start download " + service.downloadUrl + "  file size=" + loader.getFileSize());
                            loader.start(new DownloadListener(this));
                        }
                    } else {
                        Thread.sleep(30000);
                        continue;
                    }
                } else {
                    Thread.sleep(30000);
                    continue;
                }

                // Entries stay in the record until completion calls deleteRecord, so any entry
                // still present is started again on a later pass.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log("Exception   " + service.downloadUrl  + "-----" + service.fileName);
                if(service.downloadUrl.contains("jffs2")) {
                    DebugLog.log("Exception delete  " + service.downloadUrl  + "-----" + service.fileName);
                    FirmwareDownloadService.deleteRecord(service.downloadUrl, service.fileName);
                }
            }
        }

    }
}
