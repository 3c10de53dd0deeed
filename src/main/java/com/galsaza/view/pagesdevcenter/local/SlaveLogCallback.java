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
        // A failure still advances pendingCount toward expectedCount.
        DebugLogFragment.pendingCount++;
    }

    @Override
    public final void onCollectSucceeded(DeviceItem master, DeviceItem slave, String response) {
        if (StringUtils.isEmpty(response)) {
            return;
        }
        // Only the literal reply "200" continues. Any other reply returns without touching
        // pendingCount.
        if (!response.equals("200")) {
            return;
        }
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The name follows the pattern slave-<master name>-<slave name>-<yyyyMMdd_HHmmss local
        // time>.log.
        String fName = "slave-" + master.name + "-" + slave.name + "-" + sd.format(new Date()) + ".log";
        SysLogApi.fetchSyslogFile(fName, master, owner.logListener);
    }
}
