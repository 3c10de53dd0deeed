/*
 * Handles one download-status reply for a StatusPoller. It decides whether the update is finished,
 * failed, timed out or still running. Only the running case, and request errors under the retry
 * limit, call poll again.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.StringResponseHandler;

final class StatusResponseHandler extends StringResponseHandler {

    final StatusPoller poller;

    StatusResponseHandler(StatusPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void onText(String result) {
        super.onText(result);
        com.ixbenix.util.DebugLog.log("FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess");
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart doGetUpdateStatus onSuccess");
        // Any text reply, even one that cannot be parsed, resets the request-error count.
        poller.retryCount = 0;

        UpdateStatus status = UpdateStatus.parse(result);
        // A reply that is not a JSON object makes parse return null, and polling ends with
        // onUnknownCommand.
        if (status == null) {
            com.ixbenix.util.DebugLog.log("FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess unknown command");
            if (poller.listener != null) {
                poller.listener.onUnknownCommand();
            }
            return;
        }
        if (result != null && result.trim().toLowerCase().equals("unknown command")) {
            com.ixbenix.util.DebugLog.log("FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess unknown command");
            if (poller.listener != null) {
                poller.listener.onUnknownCommand();
            }
            return;
        }

        // 判断升级是否完成
        if (poller.lastStatus != null && poller.lastStatus.count > 0
                && poller.lastStatus.count == poller.lastStatus.downloadedCount
                && status.count == 0) {
            if (poller.listener != null) {
                poller.listener.onCompleted();
            }
            com.ixbenix.util.DebugLog.log("FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess onCompleted");
            return;
        }

        // Only a count of 0 checks the timer. If 120000 ms or more have passed since startTime,
        // onTimeout fires and polling stops. Nonzero counts never move startTime, so the time runs
        // from poller creation.
        boolean isUpgrading = status.count != 0;
        if (!isUpgrading) {
            poller.lastCheckTime = System.currentTimeMillis();
            long lDeltaTimer = poller.lastCheckTime - poller.startTime;
            if (lDeltaTimer >= poller.intervalMillis) {
                com.ixbenix.util.DebugLog.log("FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess lEndTimer = System.currentTimeMillis()");
                poller.startTime = System.currentTimeMillis();
                if (poller.listener != null) {
                    poller.listener.onTimeout();
                }
                return;
            }
        }

        // History shifts before dispatch, so currentStatus always holds the reply just parsed.
        poller.lastStatus = poller.currentStatus;
        poller.currentStatus = status;
        // Status 6 reports onCompleted, and codes 2 and 5 report onError; all three stop polling.
        if (status.status == 6) {
            if (poller.listener != null) {
                poller.listener.onCompleted();
            }
        } else if (status.status == UpdateStatus.MV_UP_STATUS_DOWNLOAD_FAILED) {
            com.ixbenix.util.DebugLog.log(
                    "FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess MV_UP_STATUS_DOWNLOAD_FAILED");
            if (poller.listener != null) {
                poller.listener.onError();
            }
        } else if (status.status == UpdateStatus.MV_UP_STATUS_WRITE_FAILED) {
            com.ixbenix.util.DebugLog.log(
                    "FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess MV_UP_STATUS_WRITE_FAILED");
            if (poller.listener != null) {
                poller.listener.onError();
            }
        } else {
            com.ixbenix.util.DebugLog.log(
                    "FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onSuccess statusListener.onUpdate(status, arg0)");
            // Every other status code, including unlisted ones, is reported through onStatus and
            // then polled again.
            if (poller.listener != null) {
                poller.listener.onStatus(poller.currentStatus);
            }
            poller.poll();
        }
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        com.ixbenix.util.DebugLog.log("FirmwareNewUpdater doGetUpdateStatus onUpdateStatusChecking onFailure");
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart doGetUpdateStatus onFailure");
        poller.retryCount++;
        // The tenth consecutive request error reports onError and stops. Earlier errors retry
        // after the usual half-second wait.
        if (poller.retryCount >= 10) {
            if (poller.listener != null) {
                poller.listener.onError();
            }
            return;
        }
        poller.poll();
    }
}
