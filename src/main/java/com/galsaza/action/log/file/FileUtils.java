/*
 * File helpers for log cleanup: recursive and filtered deletion, and extracting a base name from a
 * path.
 */
package com.galsaza.action.log.file;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class FileUtils {
   public static final String fileSeparator = File.separator;
   public static final String externalRoot;

   /**
    * Null throws; a missing path returns true. For a directory, child files and subfolders go
    * first, their results ignored, and the result is whether the directory itself was deleted,
    * which fails if anything remained. If listing fails, the directory is kept and true is
    * returned.
    */
   public static boolean deleteRecursively(File file) {
      if(file == null) {
         throw new NullPointerException("file is null");
      } else {
         boolean isSuccess = true;
         if(file.exists()) {
            if(file.isFile()) {
               isSuccess = file.delete();
            } else if(file.isDirectory()) {
               File[] files = file.listFiles();
               if(files != null) {
                  File[] entries = files;
                  int len = files.length;

                  for(int i = 0; i < len; ++i) {
                     File item = entries[i];
                     if(item.isFile()) {
                        item.delete();
                     } else if(item.isDirectory()) {
                        String path = item.getAbsolutePath();
                        if(!TextUtils.isEmpty(path)) {
                           deleteRecursively(new File(path));
                        }
                     }
                  }

                  isSuccess = file.delete();
               }
            } else {
               isSuccess = false;
            }
         }

         return isSuccess;
      }
   }

   /**
    * Deletes only files directly inside the directory that the filter accepts; subfolders and the
    * directory remain. An empty path does nothing, and if the path is a file, that file is
    * deleted.
    */
   public static void deleteFiles(String directoryPath, FilenameFilter filenameFilter) {
      if(!TextUtils.isEmpty(directoryPath)) {
         File root = new File(directoryPath);
         if(root.exists()) {
            if(root.isFile()) {
               root.delete();
            }

            if(root.isDirectory()) {
               File[] files = root.listFiles(filenameFilter);
               if(files != null) {
                  File[] entries = files;
                  int len = files.length;

                  for(int i = 0; i < len; ++i) {
                     File file = entries[i];
                     if(file.isFile()) {
                        file.delete();
                     }
                  }

               }
            }
         }
      }
   }

   /**
    * Strips folders and the last extension: /a/b.log gives b, a.b/c gives c because the dot
    * precedes the slash, and x.txt gives x; null or empty input is returned as is.
    */
   public static String fileNameWithoutExt(String filePath) {
      if(!TextUtils.isEmpty(filePath)) {
         int pointIdx = filePath.lastIndexOf(".");
         int slashIdx = filePath.lastIndexOf(fileSeparator);
         if(slashIdx == -1) {
            if(pointIdx != -1) {
               filePath = filePath.substring(0, pointIdx);
            }
         } else if(pointIdx == -1) {
            filePath = filePath.substring(slashIdx + 1);
         } else if(slashIdx < pointIdx) {
            filePath = filePath.substring(slashIdx + 1, pointIdx);
         } else {
            filePath = filePath.substring(slashIdx + 1);
         }
      }

      return filePath;
   }

   /**
    * Null or empty paths count as success without touching the file system.
    */
   public static boolean deleteFile(String folderPath) {
      return TextUtils.isEmpty(folderPath)?true:deleteRecursively(new File(folderPath));
   }

   static {
      // External storage root with a trailing separator.
      externalRoot = Environment.getExternalStorageDirectory() + File.separator;
   }
}
