/*
 * Streams a file through MD5 in 8 KiB chunks and renders the digest as hex; an unreadable file or
 * any other error yields an empty string.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a downloaded firmware file, as lower-case hex (the form md5.txt lists).
 */
final class AlbumRefreshCallback {

    static String computeMd5(String filePath) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(filePath);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    md.update(buf, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // b & 0xFF makes the byte unsigned and %02x pads it to two digits, so byte -1
                // gives "ff" and byte 10 gives "0a"; the 16-byte digest always becomes 32
                // characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
