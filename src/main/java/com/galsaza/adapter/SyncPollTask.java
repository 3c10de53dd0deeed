/*
 * Each run polls the progress of a group sync operation and ends it with a toast. After more than
 * 45 seconds since startTime it reports failure. When both pending lists are empty it reports
 * success and may post follow-up tasks to the main handler. Otherwise it removes the devices that
 * have appeared where expected. The task cancels its own Timer on either outcome and clears
 * ContentHost.groupOperating, which the rest of the UI reads. The caller's lists are changed in
 * place, so they must not be used elsewhere while the task runs.
 */
package com.galsaza.adapter;

import android.app.Activity;

import config.AppConfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.view.pagesmsccontent.ContentHost;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

final class SyncPollTask extends TimerTask
{

    final SortViewAdapter owner;
    /**
     * Time in milliseconds from System.currentTimeMillis, measured against the 45000 ms limit.
     */
    final long startTime;
    final Timer timer;
    /**
     * Devices still missing from UpnpDeviceManager; each entry is removed once a device with its
     * uuid is found there.
     */
    final List pendingList;
    /**
     * Devices still missing from MultiRoomDeviceStore under this task's device; each entry is
     * removed once it appears with a matching router.
     */
    final List pendingAsyncList;
    final boolean notifyOnSuccess;
    final boolean notifyAsyncOnSuccess;
    /**
     * The device whose uuid pendingAsyncList entries must carry as their router.
     */
    final DeviceItem device;

    SyncPollTask(SortViewAdapter adapter, long l, Timer timer1,
            List list, List list1, boolean flag, boolean flag1, DeviceItem deviceItem)
    {
        owner = adapter;
        startTime = l;
        timer = timer1;
        pendingList = list;
        pendingAsyncList = list1;
        notifyOnSuccess = flag;
        notifyAsyncOnSuccess = flag1;
        device = deviceItem;
    }

    @Override
    public final void run()
    {
        // give up once the devices have not synced within 45 seconds
        if(System.currentTimeMillis() - startTime > 45000L)
        {
            // The timeout is checked before the lists, so a run 46000 ms after the start reports
            // failure even if both lists became empty.
            ContentHost.groupOperating = false;
            WAApplication.instance.showMessageOnUi((Activity)owner.context, false, null);
            WAApplication.instance.showToast((Activity)owner.context, owner.context.getString(R.string.drag_msg_play_sync_fail_timeout));
            timer.cancel();
            EventNotifier.getInstance().notifyDeviceAdded();
        } else
        if(pendingList.isEmpty() && pendingAsyncList.isEmpty())
        {
            ContentHost.groupOperating = false;
            WAApplication.instance.showMessageOnUi((Activity)owner.context, false, null);
            // Which success message is shown depends on the adapter's orderChanged flag.
            if(owner.orderChanged)
                WAApplication.instance.showToast((Activity)owner.context, owner.context.getString(R.string.drag_msg_play_async_success));
            else
                WAApplication.instance.showToast((Activity)owner.context, owner.context.getString(R.string.drag_msg_play_sync_success));
            timer.cancel();
            EventNotifier.getInstance().notifyDeviceAdded();
            // The sync dialog is shown only when it is requested and AppConfig.hideSyncDialog is
            // off; the ungroup task depends only on its own flag.
            if(!AppConfig.hideSyncDialog && notifyOnSuccess)
                SortViewAdapter.mainHandler.post(new ShowSyncDialogTask(this));
            if(notifyAsyncOnSuccess)
                SortViewAdapter.mainHandler.post(new ApplyDeviceTask(this));
        } else
        {
            if(!pendingList.isEmpty())
            {
                // The loop walks from the end, so remove(i) only shifts entries that were already
                // checked.
                for(int i = pendingList.size() - 1; i >= 0; i--)
                {
                    DeviceItem existDevice = UpnpDeviceManager.getInstance().getDevice(((DeviceItem)pendingList.get(i)).uuid);
                    if(existDevice != null)
                        pendingList.remove(i);
                }
            }
            if(!pendingAsyncList.isEmpty())
            {
                for(int i = pendingAsyncList.size() - 1; i >= 0; i--)
                {
                    DeviceItem existDevice = MultiRoomDeviceStore.getInstance().getDevice(((DeviceItem)pendingAsyncList.get(i)).uuid);
                    // A device in the store that is grouped under another router stays pending;
                    // e.g. with router "B" while device.uuid is "A", the entry is kept.
                    if(existDevice != null && existDevice.router.equals(device.uuid))
                        pendingAsyncList.remove(i);
                }
            }
        }
    }
}
