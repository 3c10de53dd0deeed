/*
 * Saves and reads raw bytes on disk in an iheartradio folder under the app cache directory, one
 * file per payload name. Both methods synchronize on the single shared instance, so a read and a
 * write from this process never overlap.
 */
package com.galsaza.action.iheart2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.m.ImagePayload;

/**
 * Keeps the raw iHeartRadio response bodies in the application's cache directory, one file per
 * payload name.
 */
public final class IHeartContentCache {
	private static IHeartContentCache instance;

	public static synchronized IHeartContentCache getInstance() {
		if (instance == null)
			instance = new IHeartContentCache();
		return instance;
	}

	/**
	 * The file name depends only on the name's String hashCode, so the same name maps to the same
	 * file in every run.
	 */
	private static File fileFor(String name) {
		return new File(new File(WAApplication.instance.getCacheDir(), "iheartradio"), Integer.toHexString(name.hashCode()));
	}

	/** The body saved under name, or null when none was saved. */
	public final synchronized byte[] loadContent(String name) {
		File file = fileFor(name);
		if (!file.isFile())
			return null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			// One read may return fewer bytes than asked for, so the loop keeps reading; an early
			// end of stream returns null instead of a partial body.
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0)
					return null;
				read += n;
			}
			return data;
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/** A payload without name or data is not written. */
	public final synchronized void saveContent(ImagePayload payload) {
		if (payload == null || payload.data == null || payload.name == null || payload.name.length() == 0)
			return;
		File dir = new File(WAApplication.instance.getCacheDir(), "iheartradio");
		// If the folder cannot be made, nothing is written and no error is reported.
		if (!dir.exists() && !dir.mkdirs())
			return;
		File file = fileFor(payload.name);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(payload.data);
		} catch (Exception e) {
			Log.i("IHEART_NEW", "saveContent failed: " + e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
