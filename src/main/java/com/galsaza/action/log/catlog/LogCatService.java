/*
 * Records this process's logcat output into a timestamped file under the app's internal files/log
 * folder for as long as the service lives. onCreate builds that folder, registers the two
 * receivers and starts recording; onDestroy unregisters them and destroys the logcat process. The
 * package-level helpers do the collection steps: filterLogs deletes expired logs, saveLogs copies
 * the rest into LogPaths.appLogDir, which prepareLogDir creates, zipLogs packs that folder into
 * LogPaths.logZipFile, and uploadLogs sends it. workDir, currentLogName and dateFormat are shared
 * state: isExpired needs currentLogName to spare the running log and dateFormat to read ages back
 * from file names.
 */
package com.galsaza.action.log.catlog;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.galsaza.action.log.LogManager;
import com.galsaza.action.log.LogPaths;
import com.galsaza.action.log.LogUploadRequest;
import com.galsaza.action.log.upload.LogUploader;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Records this app's logcat into one file per start (named after the start time) in the app's
 * log folder. ACTION_COLLECT_LOGS (or an SD card state change) copies the kept logs into
 * LogPaths.appLogDir, zips LogPaths.logsDir and sends it when a feedback upload is pending;
 * ACTION_CLEAR_LOGS deletes logs older than KEEP_DAYS.
 */
public class LogCatService extends Service {
	public static final String ACTION_COLLECT_LOGS = "com.galsaza.action.log.COLLECT_LOGS";
	public static final String ACTION_CLEAR_LOGS = "com.galsaza.action.log.CLEAR_LOGS";
	private static final String TAG = "LogCatService";
	private static final int KEEP_DAYS = 7;

	/**
	 * Partial wake lock; onDestroy and reportError release it only when it is held.
	 */
	PowerManager.WakeLock lock;
	/**
	 * The same pattern names the log files and is parsed back in isExpired, so a change makes
	 * existing names unparseable, and those files then count as expired and are deleted.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	/**
	 * Empty until startRecording sets it, so before recording starts no file is spared as current.
	 */
	String currentLogName = "";
	/** 0 = mounted, 1 = unmounted */
	int sdCardState = 0;
	File workDir;
	private Process logcatProcess;
	private LogCatReceiver logCatReceiver;
	private SdCardReceiver sdCardReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
		workDir = new File(getFilesDir(), "log");
		workDir.mkdirs();
		sdCardState = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 0 : 1;

		logCatReceiver = new LogCatReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_COLLECT_LOGS);
		filter.addAction(ACTION_CLEAR_LOGS);
		registerReceiver(logCatReceiver, filter);

		sdCardReceiver = new SdCardReceiver(this);
		IntentFilter sdFilter = new IntentFilter();
		sdFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		sdFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		sdFilter.addDataScheme("file");
		registerReceiver(sdCardReceiver, sdFilter);

		// Called last, so the log folder exists before logcat is told to write into it.
		startRecording();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(logCatReceiver);
		unregisterReceiver(sdCardReceiver);
		// Stays null when exec failed, hence the check.
		if (logcatProcess != null) {
			logcatProcess.destroy();
			logcatProcess = null;
		}
		if (lock.isHeld()) {
			lock.release();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Ends the logcat processes left by an earlier run of this app, then starts one that writes
	 * this process's log into currentLogName.
	 */
	private void startRecording() {
		// Runs before the new logcat starts, so the process started below is not among those
		// killed.
		killStaleLogcats();
		currentLogName = dateFormat.format(new Date()) + ".log";
		File logFile = new File(workDir, currentLogName);
		// "-v time" prefixes each line with its date and time, "-f" writes straight to the file,
		// and "--pid" limits output to this app's process.
		String[] cmd = {"logcat", "-v", "time", "-f", logFile.getAbsolutePath(),
				"--pid=" + android.os.Process.myPid()};
		try {
			logcatProcess = Runtime.getRuntime().exec(cmd);
			// Both pipes are drained so the child never blocks on a full output buffer.
			new StreamReaderThread(this, logcatProcess.getInputStream()).start();
			new StreamReaderThread(this, logcatProcess.getErrorStream()).start();
		} catch (IOException e) {
			// On failure logcatProcess stays null and nothing is recorded for this run.
			reportError(Log.getStackTraceString(e));
		}
	}

	private void killStaleLogcats() {
		List<ProcessInfo> processes = listProcesses();
		// First pass finds the user owning this pid; if ps does not list it, nothing is killed.
		String myUser = null;
		String myPid = String.valueOf(android.os.Process.myPid());
		for (ProcessInfo info : processes) {
			if (myPid.equals(info.pid)) {
				myUser = info.user;
			}
		}
		if (myUser == null) {
			return;
		}
		for (ProcessInfo info : processes) {
			// Matches any same-user process whose last ps column contains "logcat".
			if (myUser.equals(info.user) && info.name != null && info.name.contains("logcat")) {
				try {
					// A pid column that is not a number is skipped.
					android.os.Process.killProcess(Integer.parseInt(info.pid));
				} catch (NumberFormatException e) {
				}
			}
		}
	}

	/** Parses the output of ps: USER PID PPID ... NAME. */
	private List<ProcessInfo> listProcesses() {
		// Synchronized because the reader thread appends to it while this thread waits.
		List<String> lines = Collections.synchronizedList(new ArrayList<String>());
		List<ProcessInfo> result = new ArrayList<ProcessInfo>();
		try {
			Process ps = Runtime.getRuntime().exec("ps");
			StreamReaderThread out = new StreamReaderThread(this, ps.getInputStream(), lines);
			StreamReaderThread err = new StreamReaderThread(this, ps.getErrorStream());
			out.start();
			err.start();
			ps.waitFor();
			// Waits at most two seconds for the reader to finish; any exception returns an empty
			// list, which leaves killStaleLogcats with nothing to do.
			out.join(2000);
		} catch (Exception e) {
			return result;
		}
		// Starts at 1 to skip the ps header. For "u0_a5 4321 100 ... logcat" user is u0_a5, pid
		// 4321, ppid 100 and name is the last column.
		for (int i = 1; i < lines.size(); i++) {
			String[] cols = lines.get(i).trim().split("\\s+");
			if (cols.length < 4) {
				continue;
			}
			ProcessInfo info = new ProcessInfo(this);
			info.user = cols[0];
			info.pid = cols[1];
			info.ppid = cols[2];
			info.name = cols[cols.length - 1];
			result.add(info);
		}
		return result;
	}

	/** The date part of a log file name ("yyyy-MM-dd-HH-mm-ss.log"). */
	static String extractDate(String fileName) {
		int dot = fileName.lastIndexOf('.');
		// "name.log" gives "name"; a name with no dot, or only a leading one, comes back whole.
		return dot > 0 ? fileName.substring(0, dot) : fileName;
	}

	static void prepareLogDir(LogCatService service) {
		File dir = new File(LogPaths.appLogDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	final List<File> getLogFiles() {
		List<File> list = new ArrayList<File>();
		// listFiles gives null if the folder is missing or unreadable, so the list is then empty.
		// Only ".log" names count, which leaves LogCatService.err out of collection and expiry.
		File[] files = workDir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile() && f.getName().endsWith(".log")) {
					list.add(f);
				}
			}
		}
		return list;
	}

	private boolean isExpired(File file) {
		if (currentLogName.equals(file.getName())) {
			return false;
		}
		try {
			Date date = dateFormat.parse(extractDate(file.getName()));
			// 7 days is 7 × 24 × 3600 × 1000 = 604,800,000 ms; the 24L keeps the product in long
			// arithmetic.
			return System.currentTimeMillis() - date.getTime() > KEEP_DAYS * 24L * 3600 * 1000;
		} catch (ParseException e) {
			// A name that does not parse counts as expired, so it is deleted.
			return true;
		}
	}

	/**
	 * Deletes the expired logs of the list and returns the rest, the current log first and the
	 * others oldest first.
	 */
	@SuppressWarnings("unchecked")
	static List<File> filterLogs(LogCatService service, List<File> files) {
		List<File> kept = new ArrayList<File>();
		for (File f : files) {
			if (service.isExpired(f)) {
				f.delete();
			} else {
				kept.add(f);
			}
		}
		Collections.sort(kept, new LogFileComparator(service));
		return kept;
	}

	static void deleteOldLogs(LogCatService service) {
		// Only the deletions matter here; the returned list is dropped.
		filterLogs(service, service.getLogFiles());
	}

	/** Copies the logs into LogPaths.appLogDir, the folder a log upload takes. */
	static void saveLogs(LogCatService service, List<File> files) throws IOException {
		for (File f : files) {
			// A copy with the same name overwrites the one already in appLogDir.
			copy(f, new File(LogPaths.appLogDir, f.getName()));
		}
	}

	private static void copy(File from, File to) throws IOException {
		InputStream in = new FileInputStream(from);
		try {
			// Nested try blocks close each stream even if the other fails.
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	final void zipLogs() throws IOException {
		// Each file becomes a flat entry under its bare name. If the folder cannot be listed, an
		// empty zip still replaces the old one.
		File[] files = new File(LogPaths.appLogDir).listFiles();
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(LogPaths.logZipFile));
		try {
			if (files != null) {
				for (File f : files) {
					zos.putNextEntry(new ZipEntry(f.getName()));
					InputStream in = new FileInputStream(f);
					try {
						byte[] buf = new byte[8192];
						int n;
						while ((n = in.read(buf)) != -1) {
							zos.write(buf, 0, n);
						}
					} finally {
						in.close();
					}
					zos.closeEntry();
				}
			}
		} finally {
			zos.close();
		}
	}

	/**
	 * Sends the collected logs when the user has a feedback upload pending; without one the logs
	 * only stay in the log folder.
	 */
	final void uploadLogs() throws IOException {
		if (!LogManager.getInstance().hasSavedLog()) {
			return;
		}
		LogUploadRequest request = LogManager.loadSavedLog();
		// Spaces are stripped, so "My App" becomes "MyApp".
		request.packageName = WAApplication.instance.getPackageSimpleName().replaceAll(" ", "");
		LogUploader.uploadLogs(request, new StringResponseHandler());
	}

	final void reportError(String msg) {
		Log.e(TAG, msg);
		try {
			// Opened in append mode, so errors pile up in one file that is never expired or
			// collected.
			FileWriter fw = new FileWriter(new File(workDir, "LogCatService.err"), true);
			fw.write(dateFormat.format(new Date()) + " " + msg + "\n");
			fw.close();
		} catch (IOException e) {
		}
		if (lock.isHeld()) {
			lock.release();
		}
	}
}
