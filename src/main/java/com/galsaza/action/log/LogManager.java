/*
 * Process-wide singleton that forwards saving, loading, clearing and existence checks of one
 * pending log upload request to LogPrefs; only saveLog and hasSavedLog lock on the instance.
 */
package com.galsaza.action.log;

public final class LogManager {
    private static final LogManager INST = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INST;
    }

    public static void clearSavedLog() {
        LogPrefs.clear();
    }

    public static LogUploadRequest loadSavedLog() {
        return LogPrefs.load();
    }

    public final synchronized void saveLog(LogUploadRequest request) {
        LogPrefs.save(request);
    }

    public final synchronized boolean hasSavedLog() {
        return LogPrefs.exists();
    }
}
