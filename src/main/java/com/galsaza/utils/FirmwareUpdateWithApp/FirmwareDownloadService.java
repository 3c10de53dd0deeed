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
     * access; when no url of the firmware folder fileName is left, the folder is marked finished.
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
                // The folder's last file is in: its productinfo.txt says finished, which
                // FirmwareChecker needs before it offers the update.
                boolean more = false;
                for (java.util.Iterator<String> it = json.keys(); it.hasNext();) {
                    more |= fileName.equals(json.optString(it.next()));
                }
                String info = FirmwarePaths.baseDir + "/" + fileName + "/productinfo.txt";
                if (!more && new java.io.File(info).exists()) {
                    JSONObject done = new JSONObject(new String(FileTool.readBytes(info), "UTF8"));
                    FileTool.writeText(done.put("finish", "YES").toString(), info);
                }
                Log.i("FirmwareDownloadService", "record removed " + url + " " + fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
