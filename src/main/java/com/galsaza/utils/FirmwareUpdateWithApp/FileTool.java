/*
 * Static file helpers for the firmware updater. They read and write whole files, check downloaded
 * files against an md5 list, and hold a shared lock object. FirmwareChecker and DownloadLoop both
 * synchronize on lockObject before touching the download record.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import com.galsaza.action.log.file.FileUtils;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.ixbenix.util.DebugLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class FileTool {

    /**
     * Monitor taken by FirmwareChecker.recordDownloads, FirmwareChecker.notifyResult and
     * DownloadLoop around record and firmware file access.
     */
    public static Object lockObject = new Object();

    /**
     * Returns true only when the device's firmware folder holds a non-empty md5.txt and every
     * listed file that exists hashes to its listed value. The folder is baseDir plus the first 8
     * characters of the whitespace-stripped firmware string plus the host name, which is the same
     * layout FirmwareChecker uses. Listed files that are missing are skipped rather than counted
     * as failures.
     */
    public static boolean verifyMd5(DeviceItem device) {
        boolean res = false;

        String uuid = device.devStatus.firmware.replaceAll("\\s*", "");
        String productId = device.hostName;
        String firmwareName = uuid.substring(0, 8);
        String firmwareDir = firmwareName + productId;
        String md5FilePath = FirmwarePaths.baseDir + "/" + firmwareDir + "/md5.txt";



        if (new File(md5FilePath).exists())
        {

            byte[] bytes = FileTool.readBytes(FirmwarePaths.baseDir + "/" + firmwareDir + "/md5.txt");
            String md5Text;
            try {
                md5Text = new String(bytes, "UTF8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return res;
            }

            if (StringUtils.isEmpty(md5Text))
            {
                return res;
            }
            else
            {
                String[] lines = md5Text.split("\n");
                for (int i = 0; i < lines.length; i++) {
                    // Each line is split on two spaces into hash and file name, as in md5sum
                    // output; for example, "<hash>  fw.bin" gives the hash and fw.bin.
                    String[] md5Info = lines[i].split("  ");
                    String md5Str = md5Info[0];
                    String md5FileName = md5Info[1];
                    File md5File = new File(FirmwarePaths.baseDir + "/" + firmwareDir + "/" + md5FileName);
                    // Rejects names such as ../x that resolve outside the firmware folder, so only
                    // files inside it are hashed.
                    if (!isInsideDir(new File(FirmwarePaths.baseDir + "/" + firmwareDir), md5File)) {
                        DebugLog.log("md5Verify  file outside firmware dir " + md5FileName);
                        return res;
                    }

                    if (md5File.exists()) {
                        String m = AlbumRefreshCallback.computeMd5(md5File.getAbsolutePath());
                        if (!m.equals(md5Str)) {
                            DebugLog.log("md5Verify  not equal " + md5File.getAbsolutePath() + "-----" + m + "------" + md5Str);
                            return res;
                        }
                    }
                }
            }
        }
        else
        {
            return res;
        }

        return true;
    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling such as dirX does not count
     * as inside dir. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only calls FileUtils.deleteRecursively on the given file.
     */
    public static void sendLogFile(File file)
    {
        FileUtils.deleteRecursively(file);
    }

    /**
     * Overwrites the file with the text using the platform default charset. IOExceptions are
     * printed and swallowed, so callers cannot tell whether the write happened.
     */
    public static void writeText(String text, String filePath) {
        try {
            FileWriter fw = new FileWriter(filePath);
            fw.write(text, 0, text.length());
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into memory in 1 KB chunks. A missing or unreadable file yields an
     * empty array rather than null, and callers decode that as an empty string.
     */
    public static byte[] readBytes(String filePath) {
        byte[] data;
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(filePath));
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            byte[] buf = new byte[1024];
            int n;
            while (-1 != (n = bis.read(buf))) {
                baos.write(buf, 0, n);
            }

            bis.close();
            data = baos.toByteArray();
            baos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            data = new byte[] {};
        } catch (IOException e) {
            e.printStackTrace();
            data = new byte[] {};
        }

        return data;
    }
}
