/*
 * Posted on the main handler by SyncPollTask after a successful sync; it shows an AlexaGroupDialog
 * using the adapter's context.
 */
package com.galsaza.adapter;

import com.galsaza.view.dialog.AlexaGroupDialog;

final class ShowSyncDialogTask implements Runnable
{

    final SyncPollTask task;

    ShowSyncDialogTask(SyncPollTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        AlexaGroupDialog syncDialog = new AlexaGroupDialog(task.owner.context);
        syncDialog.show();
    }
}
