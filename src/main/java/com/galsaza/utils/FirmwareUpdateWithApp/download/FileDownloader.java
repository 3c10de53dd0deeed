/*
 * Makes two requests to the same url. The constructor checks for a 200 and records the
 * Content-Length. start then fetches the body again, streams it to saveFile, reports a running
 * byte total and compares that total with the recorded length.
 */
package com.galsaza.utils.FirmwareUpdateWithApp.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into a save directory, under the last segment of the url. The constructor
 * asks the server for the size; start runs the download on the calling thread and throws on
 * failure.
 */
public class FileDownloader {
    private final Context context;
    private final String downloadUrl;
    private final File saveFile;
    /**
     * Becomes -1 when the response has no Content-Length, which turns off the length check in
     * start.
     */
    private int fileSize = 0;

    public FileDownloader(Context context, String downloadUrl, File fileSaveDir) throws IOException {
        this.context = context;
        this.downloadUrl = downloadUrl;
        if (!fileSaveDir.exists()) {
            fileSaveDir.mkdirs();
        }
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        this.saveFile = new File(fileSaveDir, name);
        HttpURLConnection conn = open();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("server no response " + conn.getResponseCode());
            }
            fileSize = conn.getContentLength();
        } finally {
            // Only the headers were needed; the body is left unread.
            conn.disconnect();
        }
    }

    private HttpURLConnection open() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        return conn;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * Returns the bytes written; an existing file of the same name is overwritten.
     */
    public int start(DownloadCallback listener) throws IOException {
        HttpURLConnection conn = open();
        int downloaded = 0;
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("server no response " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(saveFile);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    downloaded += n;
                    if (listener != null) {
                        // Progress is cumulative: a 20000-byte file read in full 8192-byte buffers
                        // reports 8192, 16384, then 20000.
                        listener.onProgress(downloaded);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        // With fileSize 20000 and 16384 bytes received this throws, so onComplete is never called
        // for a short download.
        if (fileSize > 0 && downloaded != fileSize) {
            throw new IOException("incomplete download " + downloaded + "/" + fileSize);
        }
        if (listener != null) {
            listener.onComplete();
        }
        return downloaded;
    }
}
