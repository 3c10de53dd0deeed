/*
 * Runs one tick of the wait for a target device to join a master's group. Once 15 seconds have
 * passed since the task's start it gives up. Otherwise it asks the master for its slave list
 * unless a request is still pending.
 */
package com.galsaza.view.pagesmsccontent;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.WAApplication;

final class WlanConnectCheckRunnable implements Runnable {
    final WlanConnectCheckTask task;

    WlanConnectCheckRunnable(WlanConnectCheckTask wlanConnectCheckTask) {
        this.task = wlanConnectCheckTask;
    }

    @Override
    public final void run() {
        boolean isTimeout = false;
        // For example, with a start at 2000 ms a tick at 17000 ms times out, since the check uses
        // greater-or-equal.
        if (System.currentTimeMillis() - this.task.startTime >= 15000) {
            isTimeout = true;
        }
        Log.d("wlanConnectAp", " isChecking ... isTimeout ? " + isTimeout);
        // Timeout stops the timer and clears busy, then refreshes the list, hides the progress
        // message, shows the timeout toast for the mode and ends the drag.
        if (isTimeout) {
            this.task.timer.cancel();
            this.task.owner.busy = false;
            if (this.task.owner.handler != null) {
                this.task.owner.handler.post(new RefreshDeviceListRunnable(this.task.owner));
            }
            WAApplication.instance.showMessageOnUi(this.task.owner.getActivity(), false, null);
            if (this.task.isAsync) {
                WAApplication.instance.showToast(this.task.owner.getActivity(), this.task.owner.resources.getString(R.string.drag_msg_play_async_fail_timeout));
            } else {
                WAApplication.instance.showToast(this.task.owner.getActivity(), this.task.owner.resources.getString(R.string.drag_msg_play_sync_fail_timeout));
            }
            this.task.owner.dragInProgress = false;
            WAApplication.instance.isFirstRun = true;
        } else if (!this.task.owner.busy) {
            // busy is set before the request and cleared by SlaveListCheckCallback on success or
            // failure, so a tick sends nothing while a request is pending.
            this.task.owner.busy = true;
            MultiroomApi.getSlaveList(this.task.masterDevice, new SlaveListCheckCallback(this));
        }
    }
}
