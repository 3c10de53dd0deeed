/*
 * Writes a list of menu items with Java serialization to a file in a per-package folder under the
 * source cache directory, and only when that file is missing or empty. The folder name is the
 * package name's hashCode as a decimal string, and String.hashCode is fixed by the language, so
 * the same package maps to the same folder on every run.
 */
package com.galsaza.storage;

import android.content.Context;

import com.galsaza.model.MenuItem;
import com.galsaza.utils.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public final class SourceNameFileStore {

    private static final File getSourceNamesFile(Context context) {
        String parent = FileCache.getSourceDir();
        String fileName = String.valueOf(context.getPackageName().hashCode());
        File cacheDir = new File(parent, fileName);
        if (!cacheDir.exists()) {
            // mkdir creates only this last folder, so the directory from getSourceDir must already
            // exist for the file to be created.
            cacheDir.mkdir();
        }
        return new File(cacheDir, "all_sources_name.dat");
    }

    private static final boolean writeSourceNames(List<MenuItem> menuItems, File file) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            // The list and every MenuItem in it must be Serializable, otherwise writeObject throws
            // and this returns false.
            out.writeObject(menuItems);
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized boolean saveSourceNames(Context context, List<MenuItem> menuItems) {
        // An empty list returns false without touching the disk.
        if (context == null || menuItems.size() == 0)
            return false;

        // 文件已存在且有内容时不再写入，直接视为成功
        boolean result = true;
        File file = getSourceNamesFile(context);
        File file2 = getSourceNamesFile(context);
        boolean isEmptyFile = !file2.exists() || file2.length() == 0;
        if (isEmptyFile)
            result = writeSourceNames(menuItems, file);

        return result;
    }
}
