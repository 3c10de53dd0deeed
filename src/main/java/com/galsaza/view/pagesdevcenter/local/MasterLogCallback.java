package com.galsaza.view.pagesdevcenter.local;

import android.util.Log;

import com.galsaza.action.log.catlog.LogListener;
import com.galsaza.action.log.catlog.SysLogApi;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the master's own log: on a "200" reply it fetches the log under a timestamped
 * master-<name> file.
 */
final class MasterLogCallback implements LogListener {
    final DebugLogFragment owner;

    MasterLogCallback(DebugLogFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onLogReceived(DeviceItem master, String response) {
        if (StringUtils.isEmpty(response)) {
            owner.logListener.onLogFailed(null);
            return;
        }
        Log.i("ACME-UI", "privateSysLogHandler onSuccess: " + response);
        // Any reply other than "200" counts as a failed log.
        if (!response.equals("200")) {
            owner.logListener.onLogFailed(null);
            return;
        }
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fName = "master-" + master.name + "-" + sd.format(new Date()) + ".log";
        SysLogApi.fetchSyslogFile(fName, master, owner.logListener);
    }

    @Override
    public final void onLogFailed(Throwable throwable) {
        Log.i("ACME-UI", "privateSysLogHandler onFailed: " + throwable);
        // A failure counts as a failed log: logListener advances pendingCount and starts the
        // upload when it is the last one.
        owner.logListener.onLogFailed(throwable);
    }
}
