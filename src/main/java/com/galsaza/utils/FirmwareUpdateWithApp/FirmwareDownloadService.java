package com.galsaza.utils.FirmwareUpdateWithApp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONObject;

/**
 * Downloads the firmware files that FirmwareChecker records in downloadrecord.txt (a JSON object
 * of url -> firmware folder name). DownloadLoop works through the record on its own thread, and
 * each finished url is removed from the record with deleteRecord.
 */
public class FirmwareDownloadService extends Service {

    Context context;
    String downloadUrl;
    String fileName;
    private Thread downloadThread;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        downloadThread = new Thread(new DownloadLoop(this));
        downloadThread.setDaemon(true);
        downloadThread.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Removes url from the download record, under FileTool.lockObject like every other record
     * access.
     */
    static void deleteRecord(String url, String fileName) {
        synchronized (FileTool.lockObject) {
            try {
                String text = new String(FileTool.readBytes(FirmwarePaths.recordFilePath), "UTF8");
                if (text.trim().length() == 0) {
                    return;
                }
                JSONObject json = new JSONObject(text);
                json.remove(url);
                FileTool.writeText(json.toString(), FirmwarePaths.recordFilePath);
                Log.i("FirmwareDownloadService", "record removed " + url + " " + fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
