/*
 * Uploads the saved log on a background thread, tagged with the package's last name segment.
 * NetworkCheckTask starts it only when a saved log exists.
 */
package com.galsaza.app;

import com.galsaza.action.log.LogManager;
import com.galsaza.action.log.LogUploadRequest;
import com.galsaza.action.log.upload.LogUploader;

import java.io.IOException;

final class LogUploadTask implements Runnable {
	final WAApplication app;
	
	LogUploadTask(WAApplication app) {
		this.app = app;
	}

	@Override
	public final void run() {
		try {
			String hostname = WAApplication.instance.getPackageSimpleName();
			// A failed name lookup gives a single space, which becomes an empty string here.
			hostname = hostname.replaceAll(" ", "");
			LogManager.getInstance();
			LogUploadRequest req = LogManager.loadSavedLog();
			req.packageName = hostname;
			LogUploader.uploadLogs(req, new SendLogCallback(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
