/*
 * One poll of the sync wait, posted to ContentHost's handler by each SyncTimerTask tick. After 35
 * seconds it stops the timer and reports the timeout. Before that, it asks the speaker for its
 * slave list unless a request is still running.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.MultiroomApi;
import com.galsaza.app.WAApplication;

final class SyncTimeoutTask implements Runnable {
    SyncTimeoutTask(SyncTimerTask owner) {
    	this.owner = owner;
    }

    final SyncTimerTask owner;
    
    @Override
    public final void run() {
        boolean timedOut = true;
        // Elapsed time is measured from the SyncTimerTask start time. For example, 34999 ms polls
        // again and 35000 ms times out.
        if(System.currentTimeMillis() - owner.startTime < 35000L)
            timedOut = false;
        if(timedOut) {
            owner.timer.cancel();
            owner.owner.busy = false;
            if(owner.owner.handler != null)
                owner.owner.handler.post(new RefreshDeviceListRunnable(owner.owner));
            WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
            WAApplication.instance.showToast(owner.owner.getActivity(), owner.owner.resources.getString(R.string.drag_msg_play_sync_fail_timeout));
            owner.owner.dragInProgress = false;
            WAApplication.instance.isFirstRun = true;
            return;
        }
        // busy is set before the request and cleared by SlaveSyncListCallback, so this path starts
        // at most one getSlaveList at a time per ContentHost.
        if(!owner.owner.busy)
        {
            owner.owner.busy = true;
            MultiroomApi.getSlaveList(owner.speaker, new SlaveSyncListCallback(this));
        }
    }
}
