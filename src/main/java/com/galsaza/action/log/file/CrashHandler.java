/*
 * Records crashes: after init registers the singleton as the default uncaught-exception handler,
 * an uncaught throwable gets package version and Build fields gathered into deviceInfo (when a
 * context was supplied), is written with its stack traces to a timestamped file in
 * LogPaths.crashLogDir, and is passed to LogUploader. A looper thread is then started and, three
 * seconds later, the process is killed. deviceInfo persists between calls, so earlier entries stay
 * unless overwritten.
 */
package com.galsaza.action.log.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.galsaza.action.log.upload.LogUploader;
import com.galsaza.action.log.LogPaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressLint("SimpleDateFormat")
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
   private static CrashHandler INSTANCE = new CrashHandler();
   /**
    * Used as the Log tag for each Build field logged while gathering device details.
    */
   public static String folderName = "crash";
   private Thread.UncaughtExceptionHandler defaultHandler;
   private Context context;
   private Map<String, String> extras = new HashMap<>();
   /**
    * Names crash files by local time to the second, so two crashes in the same second write to the
    * same file.
    */
   private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
   private Map<String, String> deviceInfo = new HashMap<>();
   private String productKey = "";
   private String appId = "21";
   private String userName = "";
   private String userId = "";
   private String appTitle = "";
   private String appVersion = "";

   private CrashHandler() {
   }

   public static CrashHandler getInstance() {
      return INSTANCE;
   }

   /**
    * Must run before a crash for version and Build details to be gathered, since handleException
    * skips them while context is null.
    */
   public final void init(Context context) {
      this.context = context;
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(this);
      // Removes files directly under <external root>/crash/ that LogFileFilter accepts, that is,
      // whose base name sorts at or before "crash-" plus the date seven days back; subfolders are
      // left.
      FileUtils.deleteFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash" + File.separator, new LogFileFilter(this));
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      // handleException returns false only for a null throwable, so any real crash takes the else
      // branch; a null throwable with no previous handler ends there too.
      if(!this.handleException(throwable) && this.defaultHandler != null) {
         this.defaultHandler.uncaughtException(thread, throwable);
      } else {
         // Waits three seconds, then kills the process and exits with status 1, so the crashed app
         // does not continue.
         SystemClock.sleep(3000L);
         Process.killProcess(Process.myPid());
         System.exit(1);
      }

   }

   private boolean handleException(Throwable ex) {
      if(ex == null) {
         return false;
      } else {
         PackageManager pm;
         // Package and build details are only collected when a context with a package manager is available.
         if(this.context != null && (pm = this.context.getPackageManager()) != null) {
            try {
               PackageInfo pi = pm.getPackageInfo(this.context.getPackageName(), 1);
               String versionName = "";
               String versionCode = "";
               if(pi != null) {
                  versionName = pi.versionName == null?"":pi.versionName;
                  versionCode = pi.versionCode + "";
                  this.deviceInfo.put("", "-----------------------------");
                  this.deviceInfo.put("versionName", versionName);
                  this.deviceInfo.put("versionCode", versionCode);
                  this.deviceInfo.put("versionPack", pi.packageName);
                  this.deviceInfo.put("", "-----------------------------");
               }

               // Rebuilt on every crash; for versionName 2.1 and versionCode 7, appVersion becomes
               // 2.1_7, and an empty versionName gives unknownVer_7.
               this.appTitle = "";
               if(TextUtils.isEmpty(pi.packageName)) {
                  this.appTitle += "unknownApp";
               } else {
                  this.appTitle += pi.packageName;
               }

               this.appVersion = "";
               if(TextUtils.isEmpty(versionName)) {
                  this.appVersion += "unknownVer";
               } else {
                  this.appVersion += versionName;
               }

               if(TextUtils.isEmpty(versionCode)) {
                  this.appVersion += "_unknownVerCode";
               } else {
                  this.appVersion += "_" + versionCode;
               }
            } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
            }

            Field[] fields;
            // Reads every field declared on Build by reflection; get ignores its argument for
            // static fields, and each value's text is stored under the field name.
            if((fields = Build.class.getDeclaredFields()) != null) {
               Field[] buildFields = fields;
               int len = fields.length;

               for(int i = 0; i < len; ++i) {
                  try {
                     Field field = buildFields[i];
                     field.setAccessible(true);
                     this.deviceInfo.put(field.getName(), field.get("").toString());
                     Log.d(folderName, field.getName() + ":" + field.get(""));
                  } catch (IllegalArgumentException e) {
                     e.printStackTrace();
                  } catch (IllegalAccessException e) {
                     e.printStackTrace();
                  }
               }

               this.deviceInfo.put("APP--PACK", this.context.getPackageName());
            }
         }

         // A failure while writing the file is printed and swallowed, so the handler still returns
         // true and the process is still killed.
         try {
            this.saveCrashLog(ex);
         } catch (Exception e) {
            e.printStackTrace();
         }

         (new LooperThread(this)).start();
         return true;
      }
   }

   /**
    * Writes one key=value line per deviceInfo entry, in HashMap order, then the stack trace;
    * returns the file name, or null when external storage is not mounted or the write fails.
    */
   private String saveCrashLog(Throwable ex) {
      StringBuffer sb;
      sb = new StringBuffer();
      Iterator writer = this.deviceInfo.entrySet().iterator();

      while(writer.hasNext()) {
         Map.Entry result = (Map.Entry)writer.next();
         sb.append((String)result.getKey() + "=" + (String)result.getValue() + "\r\n");
      }

      Writer writer1 = new StringWriter();
      PrintWriter printWriter = new PrintWriter(writer1);
      ex.printStackTrace(printWriter);

      // Each cause is printed again as its own trace after the main one, which already includes
      // its causes.
      for(Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
         cause.printStackTrace(printWriter);
      }

      printWriter.close();
      String result1 = writer1.toString();
      sb.append(result1);
      System.currentTimeMillis();
      String time = "" + this.dateFormat.format(new Date());
      String fileName = time + ".log";
      // "mounted" is the external storage state of a readable and writable volume.
      if(Environment.getExternalStorageState().equals("mounted")) {
         try {
            String logFilePath = LogPaths.crashLogDir + File.separator;

            File logDir = new File(logFilePath);
            if(!logDir.exists()) {
               logDir.mkdirs();
            }

            File logFile = new File(logFilePath + fileName);
            if(!logFile.exists()) {
               logFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(logFile);
            fos.write(sb.toString().getBytes());
            fos.close();
            // Reached only after the file is fully written and closed; the uploader gets the
            // directory, with its trailing separator, and the bare file name separately.
            LogUploader.uploadCrashLog(this.productKey, this.userName, this.userId, this.appTitle.trim(), this.appVersion.trim(), logFilePath, fileName);
            return fileName;
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return null;
   }
}
