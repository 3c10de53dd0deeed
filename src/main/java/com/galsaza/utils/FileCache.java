/*
 * Keeps copies of local files in a cache directory and names each copy by the hash code of its
 * source path. It also manages a separate app root folder with a source subfolder. getInstance
 * creates the one instance, and its constructor sets the static cacheDir; cacheFile, getCachedFile
 * and getCachedPath all read that field, so getInstance must run first. The root folder is worked
 * out afresh on each call from external storage or the application cache, and clearCache deletes
 * it recursively.
 */
package com.galsaza.utils;

import android.content.Context;
import android.os.Environment;

import com.galsaza.app.WAApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCache {
    private static FileCache instance = null;
    private static File cacheDir;

    private FileCache(Context context) {
        // External storage is used when mounted, else the context's internal cache; mkdirs also
        // creates any missing parent folders.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), "LazyList");
        } else {
            cacheDir = context.getCacheDir();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static FileCache getInstance(Context context) {
        // The first context given fixes the directory; later calls ignore their context.
        if (instance == null) instance = new FileCache(context);
        return instance;
    }

    private static final String getAppCacheRoot() {
        File parentDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            parentDir = Environment.getExternalStorageDirectory();
        }
        if (parentDir == null) {
            parentDir = WAApplication.instance.getCacheDir();
        }
        // When external storage is mounted, this root and the LazyList cacheDir are siblings, so
        // clearCache does not remove files written by cacheFile.
        String path = new StringBuilder().append(parentDir.getAbsolutePath()).append("/galsaza").toString();
        File dir = new File(path);

        if (!dir.exists()) {
            dir.mkdir();
        }
        return path;
    }

    public static String getSourceDir() {
        String path = new StringBuilder().append(getAppCacheRoot()).append("/wf_source").toString();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return path;
    }

    public static void deleteRecursive(File parent) {
        if (parent.exists()) {
            if (parent.isFile()) {
                parent.delete();
            } else if (parent.isDirectory()) {
                File[] list = parent.listFiles();
                // listFiles returns null when the directory can't be read; the directory itself is
                // then deleted directly.
                if (list == null || list.length == 0) {
                    parent.delete();
                    return;
                } else {
                    for (File child : list) {
                        deleteRecursive(child);
                    }
                    // Children go first because File.delete fails on a non-empty directory.
                    parent.delete();
                }
            }
        }
    }

    public static void cacheFile(String source) {
        // hashCode can be negative, giving names such as -1234, and two paths with the same hash
        // share one cache file.
        String fileName = String.valueOf(source.hashCode());
        try {
            InputStream input = new FileInputStream(source);
            OutputStream output = new FileOutputStream(cacheDir + File.separator + fileName);
            // Copies in 1001-byte chunks and prints the running byte total after each chunk.
            byte[] buffer = new byte[1001];
            int count = 0;
            int readBytes;
            while ((readBytes = input.read(buffer)) != -1) {
                count += readBytes;
                System.out.println(count);
                output.write(buffer, 0, readBytes);
            }

            output.flush();
            output.close();
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getCachedFile(String source) {
        String filename = String.valueOf(source.hashCode());
        File file = new File(cacheDir, filename);
        // Null when no copy exists for this source.
        return !file.exists() ? null : file;
    }

    public static void clearCache() {
        deleteRecursive(new File(getAppCacheRoot()));
    }

    public static String getCachedPath(String fileName) {
        String str = String.valueOf(fileName.hashCode());
        File cachedFile = new File(cacheDir, str);
        // Same lookup as getCachedFile, but gives an empty string rather than null when the copy
        // is missing.
        return !cachedFile.exists() ? "" : cachedFile.getAbsolutePath();
    }
}
