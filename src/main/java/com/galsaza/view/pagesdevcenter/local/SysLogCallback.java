package com.galsaza.view.pagesdevcenter.local;

import android.util.Log;

import com.galsaza.action.log.catlog.LogListener;
import com.galsaza.model.DeviceItem;

final class SysLogCallback implements LogListener {
    final DebugLogFragment owner;

    SysLogCallback(DebugLogFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onLogReceived(DeviceItem device, String text) {
        Log.i("ACME-UI", "sysLogHandler onSuccess: " + text);
        // Each received log advances pendingCount. Once it reaches expectedCount, the upload
        // starts on a new thread. Failures advance the count too, and start the upload
        // when they are the last one.
        if (++DebugLogFragment.pendingCount >= DebugLogFragment.expectedCount) {
            new Thread(new SysLogUploader(this)).start();
        }
    }

    @Override
    public final void onLogFailed(Throwable throwable) {
        Log.i("ACME-UI", "sysLogHandler onSuccess: " + throwable);
        if (++DebugLogFragment.pendingCount >= DebugLogFragment.expectedCount) {
            new Thread(new SysLogUploader(this)).start();
        }
    }
}
