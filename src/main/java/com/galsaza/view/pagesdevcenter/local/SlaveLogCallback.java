package com.galsaza.view.pagesdevcenter.local;

import com.galsaza.action.log.catlog.LogCollectListener;
import com.galsaza.action.log.catlog.SysLogApi;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Called after a slave's log has been collected onto its master. The log is then fetched from the
 * master under a timestamped name.
 */
final class SlaveLogCallback implements LogCollectListener {
    final DebugLogFragment owner;

    SlaveLogCallback(DebugLogFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onCollectFailed() {
        // A failure counts as a failed log: logListener advances pendingCount and starts the
        // upload when it is the last one.
        owner.logListener.onLogFailed(null);
    }

    @Override
    public final void onCollectSucceeded(DeviceItem master, DeviceItem slave, String response) {
        if (StringUtils.isEmpty(response)) {
            owner.logListener.onLogFailed(null);
            return;
        }
        // Only the literal reply "200" continues. Any other reply counts as a failed log too.
        if (!response.equals("200")) {
            owner.logListener.onLogFailed(null);
            return;
        }
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The name follows the pattern slave-<master name>-<slave name>-<yyyyMMdd_HHmmss local
        // time>.log.
        String fName = "slave-" + master.name + "-" + slave.name + "-" + sd.format(new Date()) + ".log";
        SysLogApi.fetchSyslogFile(fName, master, owner.logListener);
    }
}
