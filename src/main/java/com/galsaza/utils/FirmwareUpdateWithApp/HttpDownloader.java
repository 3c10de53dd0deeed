/*
 * Downloads into a sibling .tmp file and renames it onto the target only after the whole body has
 * arrived, so an earlier copy of the target stays intact until then. Timeouts are 10 s to connect
 * and 30 s per read.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url into a local file. download returns 0 on success and -1 on any failure; a failed
 * download leaves no partial file behind.
 */
final class HttpDownloader {

    static int download(String filePath, String url) {
        if (url == null || url.length() == 0) {
            return -1;
        }
        File file = new File(filePath);
        File tmp = new File(filePath + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            // Any status other than 200 returns -1 before any file or directory is touched.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // The old file is deleted first so renameTo can move the new one into its place.
            if (file.exists()) {
                file.delete();
            }
            return tmp.renameTo(file) ? 0 : -1;
        } catch (Exception e) {
            Log.i("HttpDownloader", "download failed " + url + " " + e);
            // Malformed urls, timeouts and broken reads all end here with -1 once the .tmp is
            // removed.
            tmp.delete();
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
