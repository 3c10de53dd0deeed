/*
 * Derives the log directory paths once, at class load, from the external storage root and the
 * app_title string; WAApplication.instance must already be set by then.
 */
package com.galsaza.action.log;

import android.os.Environment;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.io.File;

public final class LogPaths {
   public static final String appName = WAApplication.instance.getResources().getString(R.string.app_title);
   public static final String logDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + appName + "Log";
   /**
    * Ends with a separator; the App, Crash and Firmware paths below have none, so callers append
    * one.
    */
   public static final String logsDir = logDir + File.separator + "Logs" + File.separator;
   public static final String appLogDir = logsDir + "App";
   public static final String crashLogDir = logsDir + "Crash";
   public static final String firmwareLogDir = logsDir + "Firmware";
   public static final String logZipFile;

   static {
      logZipFile = logDir + File.separator + "log.zip";
   }
}
