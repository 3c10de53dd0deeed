package com.galsaza.action.log.catlog;

import android.util.Log;

import java.io.File;
import java.util.List;

/**
 * Thread that collects, zips and uploads the logs.
 */
final class LogCollectorThread extends Thread {
	
	final LogCatService service;
	
	public LogCollectorThread(LogCatService service) {
		super("LogCollectorThread");
		this.service = service;
		Log.d("LogCatService", "LogCollectorThread" + " is create");
	}

	@Override
	public void run() {
		try {
			// The steps run in this order while service.lock is held: prepare folder, gather,
			// filter, save, zip, wait one second, upload. Any exception goes to reportError.
			service.lock.acquire();
			//prepare log folder
			LogCatService.prepareLogDir(service);
			//fetch all logs
			List<File> tmpList = service.getLogFiles();
			//clean logs
			tmpList = LogCatService.filterLogs(service, tmpList);
			//save logs to local
			LogCatService.saveLogs(service, tmpList);
			//zip logs
			service.zipLogs();
			Thread.sleep(1 * 1000);
			service.uploadLogs();
			service.lock.release();
		} catch (Exception e) {
			e.printStackTrace();
			service.reportError(Log.getStackTraceString(e));
		}
	}
}
