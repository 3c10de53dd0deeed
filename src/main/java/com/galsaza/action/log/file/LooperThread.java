/*
 * Runs a prepared Looper, so the thread keeps a message queue until the looper quits or the
 * process ends.
 */
package com.galsaza.action.log.file;

import android.os.Looper;

final class LooperThread extends Thread {
    final CrashHandler crashHandler;

    LooperThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public final void run() {
        Looper.prepare();
        Looper.loop();
    }
}
