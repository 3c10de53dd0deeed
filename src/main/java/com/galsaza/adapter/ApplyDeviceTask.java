/*
 * Posted by SyncPollTask after a successful sync with notifyAsyncOnSuccess set; it ungroups that
 * task's device through MultiroomCommands.
 */
package com.galsaza.adapter;

import com.galsaza.action.MultiroomCommands;

final class ApplyDeviceTask implements Runnable
{

    final SyncPollTask task;

    ApplyDeviceTask(SyncPollTask syncpolltask)
    {
        task = syncpolltask;
    }

    @Override
    public final void run()
    {
        MultiroomCommands.ungroup(task.device);
    }
}
