/*
 * Packs the log directory into one zip file, PUTs that archive to a remote artifact store under a
 * folder named after the request's package, then POSTs a form-style job request whose JSON text
 * describes the upload. The handler receives the confirmation id only when that second request
 * answers 200 or 201. The three static fields are set in uploadLogs and then read by
 * buildEmailParams, so the email text must be built after they are assigned. uploadCrashLog does
 * no network work and only stores a request through LogManager.
 */
package com.galsaza.action.log.upload;

import android.os.Build;
import android.util.Base64;

import com.galsaza.action.log.LogManager;
import com.galsaza.action.log.LogPaths;
import com.galsaza.action.log.LogUploadRequest;
import com.galsaza.action.log.file.FileUtils;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUploader {

    /**
     * Per-call values shared with buildEmailParams; they hold whatever the most recent uploadLogs
     * call assigned.
     */
    static String confirmationId = "";
    static String archiveName = "";
    static String folderName = "";

    /**
     * Does blocking file and network I/O, so callers must stay off the Android main thread.
     * IOExceptions from the PUT stage propagate to the caller, and in that case the handler is
     * never called. Success is judged on the POST alone.
     */
    public static void uploadLogs(final LogUploadRequest request, StringResponseHandler handler) throws IOException {

        String saveStr = LogPaths.logsDir;
        String zipFileStr = LogPaths.logZipFile;

        ZipOutputStream zos = null;
        try {
            File zipFile = new File(zipFileStr);
            File logsDir = new File(saveStr);
            // Zip failures are printed and swallowed, so the upload still goes ahead with whatever
            // archive file exists.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // A single log file becomes one entry. Otherwise each child is added at the archive
            // root, and a missing directory (null listing) yields an empty archive.
            if (logsDir.isFile()) {
                addToZip(zos, logsDir, "");
            } else {
                File[] files = logsDir.listFiles();
                int len = files == null ? 0 : files.length;
                for (int i = 0; i < len; i++) {
                    addToZip(zos, files[i], "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // finish() writes the zip central directory; without it the uploaded archive could not
            // be opened.
            try {
                if (zos != null) {
                    zos.flush();
                    zos.finish();
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        folderName = request.packageName;
        // nextInt(65535) gives 0..65534 as unpadded hex, for example 255 gives "ff". That makes an
        // archive name like "pkg-1700000000000-ff.zip".
        confirmationId = Integer.toHexString(new Random().nextInt(65535));
        archiveName = request.packageName + "-" + System.currentTimeMillis() + "-" + confirmationId + ".zip";
        String artifactUrl = String.format("https://logs.vendor.example:8081/artifactory/Android/logs/%s/%s", request.packageName, archiveName);
        URL url = new URL(artifactUrl);
        HttpURLConnection con;
        // Both branches yield an HttpURLConnection; with this https URL the first branch is taken.
        if (url.getProtocol().toLowerCase().equals("https")) {
            HttpsURLConnection https = null;

            https = (HttpsURLConnection) url.openConnection();
            con = https;
        } else {
            con = (HttpURLConnection) url.openConnection();
        }
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setUseCaches(false);
        con.setRequestMethod("PUT");
        con.setRequestProperty("", "");
        con.connect();
        // The request body is the raw zip bytes, copied in 1 KB chunks.
        DataOutputStream dos = new DataOutputStream(con.getOutputStream());

        FileInputStream fileInputStream = new FileInputStream(LogPaths.logZipFile);
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = fileInputStream.read(buffer)) != -1) {
            dos.write(buffer, 0, bytesRead);
        }

        fileInputStream.close();
        dos.flush();
        dos.close();

        int resCode = con.getResponseCode();
        // A successful PUT clears the saved upload request, but the local files stay until both
        // requests succeed.
        if (resCode == HttpURLConnection.HTTP_OK || resCode == HttpURLConnection.HTTP_CREATED ) { //200:表示请求已成功, 201:表示创建成功
            System.out.println(resCode + "");
            LogManager.clearSavedLog();
            LogManager.getInstance();

        } else {
            System.out.println(resCode + "");
        }
        con.disconnect();

        // Stays 0 if anything in the try below throws before the response code is read, so the
        // handler then gets onError.
        int resCode2 = 0;
        try {
            artifactUrl = "https://logs.vendor.example:8082/view/android_build/job/android_send_email/build";
            url = new URL(artifactUrl);
            HttpURLConnection con2;
            if (url.getProtocol().toLowerCase().equals("https")) {
                HttpsURLConnection https = null;

                https = (HttpsURLConnection) url.openConnection();
                con2 = https;
            } else {
                con2 = (HttpURLConnection) url.openConnection();
            }

            // Must run after the static fields were set above, since the body embeds them.
            String text = buildEmailParams(request);

            con2.setConnectTimeout(10 * 1000);
            con2.setReadTimeout(15 * 1000);
            con2.setDoOutput(true);
            con2.setDoInput(true);
            con2.setRequestMethod("POST");
            con2.setUseCaches(false);
            String authStr = "";
            // The Basic credential is the Base64 form of authStr.
            String encoding = Base64.encodeToString(authStr.getBytes(), Base64.DEFAULT);
            con2.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            con2.setRequestProperty("Authorization", "Basic " + encoding);

            DataOutputStream out = new DataOutputStream(con2.getOutputStream());
            //将要上传的内容写入流中

            out.write(text.getBytes(), 0, text.getBytes().length);
            //刷新、关闭
            out.flush();
            out.close();
            BufferedReader reader;
             resCode2 = con2.getResponseCode();
            if (resCode2 == HttpURLConnection.HTTP_OK || resCode2 == HttpURLConnection.HTTP_CREATED ) { //200:表示请求已成功, 201:表示创建成功
                System.out.println(resCode2 + "");
                reader = new BufferedReader(new InputStreamReader(con2.getInputStream()));
                LogManager.clearSavedLog();
                LogManager.getInstance();
            } else {
                System.out.println(resCode2 + "");
                reader = new BufferedReader(new InputStreamReader(con2.getErrorStream()));
            }
            // Only the first response line is read and discarded. If the error stream is null, the
            // exception is caught below, while resCode2 keeps the code already read.
            reader.readLine();
            reader.close();
            con2.disconnect();
            // Local logs and the zip are deleted only when both the PUT and the POST returned 200
            // or 201. Otherwise they remain for a later attempt.
            if ((resCode == HttpURLConnection.HTTP_OK || resCode == HttpURLConnection.HTTP_CREATED)
                    && (resCode2 == HttpURLConnection.HTTP_OK || resCode2 == HttpURLConnection.HTTP_CREATED)) {
                FileUtils.deleteFile(LogPaths.logZipFile);
                FileUtils.deleteFile(LogPaths.appLogDir);
                FileUtils.deleteFile(LogPaths.crashLogDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The POST result alone decides the callback, even if the archive PUT failed.
        if (resCode2 == HttpURLConnection.HTTP_OK || resCode2 == HttpURLConnection.HTTP_CREATED ) { //200:表示请求已成功, 201:表示创建成功
            handler.onText(confirmationId);
            LogManager.clearSavedLog();
            LogManager.getInstance();


        } else {
            handler.onError(null);
        }
    }

    /**
     * Returns "json=" followed by {"parameter":[...]} holding three name/value objects:
     * recipients, subject and content. If a JSONException occurs before "parameter" is set, the
     * result is "json={}".
     */
    private static String buildEmailParams(LogUploadRequest request) {
        JSONObject textJson = new JSONObject();

        JSONArray jsonArr = new JSONArray();
        try {
            JSONObject jsonText2 = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String time = sdf.format(new Date()); // 时间
            // With folderName "pkg" this gives "pkg Android " followed by the time in yyyy.MM.dd
            // HH:mm form.
            String subject = "" + folderName + " Android " + time;

            StringBuffer sbContent = new StringBuffer();
            // Content lines link back to the uploaded archive through folderName and archiveName,
            // which match the PUT path.
            sbContent
                    .append("ConfirmationID: ").append(confirmationId).append("\n")
                    .append("DeviceName: ").append(Build.BRAND + " " + Build.MODEL).append("\n")
                    .append("Type: FeedbackDebug").append("\n")
                    .append("Subject: ").append(request.subject).append("\n")
                    .append("Email: ").append(request.email).append("\n")
                    .append("Comment: ").append(request.contact).append("\n")
                    .append("OSVersion: ").append(Build.VERSION.RELEASE).append("\n")
                    .append("AppVersion: ").append(WAApplication.instance.getVersionName()).append("\n")
                    .append("Artifactory: ").append("https://logs.vendor.example:8081/artifactory/webapp/#/artifacts/browse/tree/General/Android/logs/").append(folderName).append("\n")
                    .append("DownloadUri: ").append("https://logs.vendor.example:8081/artifactory/Android/logs/").append(folderName + "/").append(archiveName).append("\n");

            jsonText2 = new JSONObject();
            jsonText2.put("name", "recipients");
            jsonText2.put("value", "");
            jsonArr.put(jsonText2);


            jsonText2 = new JSONObject();
            jsonText2.put("name", "subject");
            jsonText2.put("value", subject);
            jsonArr.put(jsonText2);


            jsonText2 = new JSONObject();
            jsonText2.put("name", "content");
            // The StringBuffer itself is stored; org.json writes it out through its string form.
            jsonText2.put("value", sbContent);
            jsonArr.put(jsonText2);

            textJson.put("parameter", jsonArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = "json=" + textJson.toString();

        return jsonStr;
    }


    /**
     * Recurses through directories, which get no entries of their own. Each file becomes one entry
     * named dir plus the file name. IOExceptions are printed and the walk goes on with the next
     * call.
     */
    private static void addToZip(ZipOutputStream zipOutputStream, File f, String dir) {

        FileInputStream fis = null;
        try {
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                int len = files.length;
                for (int i = 0; i < len; i++) {
                    addToZip(zipOutputStream, files[i], dir + f.getName() + "");
                }
            } else {
                byte[] buffer = new byte[4096];
                int len = 0;
                fis = new FileInputStream(f);
                ZipEntry entry = new ZipEntry(dir + f.getName());
                // Each entry must be opened before writing and closed after, or its data would
                // merge into the wrong entry.
                zipOutputStream.putNextEntry(entry);
                while ((len = fis.read(buffer)) != -1) {
                    zipOutputStream.write(buffer, 0, len);
                }
                zipOutputStream.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The input stream is closed even when writing the entry failed.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps a saved upload request for the crash log just written under LogPaths.crashLogDir, so
     * NetworkCheckTask sends the logs folder (crash logs included) once the network is up.
     */
    public static void uploadCrashLog(String productKey, String userName, String userId, String appTitle,
                                      String appVersion, String logFilePath, String fileName) {
        LogUploadRequest request = new LogUploadRequest();
        // With appTitle "Demo" and appVersion "1.2" the subject is "Crash Demo 1.2".
        request.subject = "Crash " + appTitle + " " + appVersion;
        // logFilePath and fileName are joined as given, so the path must already end with its
        // separator.
        request.contact = "product=" + productKey + " user=" + userName + " userId=" + userId
                + " log=" + logFilePath + fileName;
        // Only stores the request through LogManager; nothing is zipped or sent here.
        LogManager.getInstance().saveLog(request);
    }
}
