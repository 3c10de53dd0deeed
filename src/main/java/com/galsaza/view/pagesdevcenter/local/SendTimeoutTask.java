/*
 * A TimerTask on the fragment's sendTimer that checks the send state on each tick. It stops the
 * timer and posts one message to the handler, either when the time limit passes or when both the
 * send and the upload have finished.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.util.Log;

import java.util.TimerTask;

final class SendTimeoutTask extends TimerTask {
    final DebugLogFragment owner;
    final long startTime;

    SendTimeoutTask(DebugLogFragment _owner, long _startTime) {
        owner = _owner;
        startTime = _startTime;
    }

    @Override
    public final void run() {
        // The time limit is checked first. Starting at 10000 ms, a tick at 55001 ms has 45001 ms
        // elapsed, which exceeds 45000, so it times out.
        if ((System.currentTimeMillis() - startTime) > 45_000L) {
            Log.i("ACME-UI", "SendDebugLog send timeout!");
            owner.sendTimer.cancel();
            // After a timeout, an acknowledged send still reports 1. Otherwise it reports -1.
            if (owner.sendAcknowledged) {
                owner.handler.sendEmptyMessage(1);
            } else {
                owner.handler.sendEmptyMessage(-1);
            }
            return;
        }
        // Success needs both the send acknowledgement and a completed upload. Until then the task
        // keeps polling.
        if (owner.sendAcknowledged && owner.uploadCompleted) {
            Log.i("ACME-UI", "SendDebugLog send success!");
            owner.sendTimer.cancel();
            owner.handler.sendEmptyMessage(1);
        }
    }
}
