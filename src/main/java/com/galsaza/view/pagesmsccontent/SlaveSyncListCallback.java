/*
 * Handles the master's slave list, fetched on each sync poll by SyncTimeoutTask. When the target's
 * uuid appears, the sync is done. The timer stops, the slave moves from the standalone device list
 * into the multiroom store, and its volume may be matched to the speaker's. A success toast then
 * ends the drag. In every case busy is cleared, so the next poll can query again.
 */
package com.galsaza.view.pagesmsccontent;

import config.RuntimeConfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.SearchItemCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceListener;
import com.ixbenix.util.DebugLog;

import java.util.List;

final class SlaveSyncListCallback implements SearchItemCallback {
    SlaveSyncListCallback(SyncTimeoutTask owner) {
    	this.owner = owner;
    }

    final SyncTimeoutTask owner;
    
    @Override
    public final void onSuccess(List<DeviceItem> list) {
        // Linear search by uuid where the first match wins. An empty list leaves found at 0, so
        // polling continues until the 35-second timeout in SyncTimeoutTask.
        int found = 0;
        DeviceItem slave = null;
        for(int j = 0; j < list.size(); j++)
        {
            DeviceItem item = list.get(j);
            if(item.uuid.equals(owner.owner.target.uuid)) {
                slave = item;
                found = 1;
                break;
            }
        }

        if(found != 0) {
            // Cancelling the shared Timer stops further SyncTimerTask ticks.
            owner.owner.timer.cancel();
            // The flag is read once, so both volume steps below use the same value.
            boolean needChangeVolume = RuntimeConfig.needChangeSlaveVolume;
            DebugLog.log((new StringBuilder("needChangeSlaveVolume =  ")).append(RuntimeConfig.needChangeSlaveVolume).toString());
            MultiRoomDeviceStore.getInstance().addDevice(slave.uuid, slave);
            // The volume is copied only when RuntimeConfig.needChangeSlaveVolume is set.
            if(needChangeVolume) 
            	slave.playerStatus.setVolumeAndNotify(owner.owner.speaker.playerStatus.getVolume());
            // The slave is stored in the multiroom store and removed from the service callback, so it no
            // longer appears as a standalone device.
            UpnpDeviceListener.storeDevice(slave);
            WAApplication.serviceCallback.removeDevice(slave.uuid);
            if(needChangeVolume) 
            	ContentHost.applySyncedVolume(owner.owner.speaker, slave);
            // The device list refresh is posted to the ContentHost handler and skipped when that
            // handler is null.
            if(owner.owner.owner.handler != null)
                owner.owner.owner.handler.post(new RefreshDeviceListRunnable(owner.owner.owner));
            WAApplication.instance.showMessageOnUi(owner.owner.owner.getActivity(), false, null);
            WAApplication.instance.showToast(owner.owner.owner.getActivity(), owner.owner.owner.resources.getString(R.string.drag_msg_play_sync_success));
            owner.owner.owner.dragInProgress = false;
            WAApplication.instance.isFirstRun = true;
        }
        // busy is cleared whether or not the target was found. This releases the guard
        // SyncTimeoutTask set before calling getSlaveList.
        owner.owner.owner.busy = false;
    }

    @Override
    public final void onFailure() {
        // On failure the timer keeps running, so the next tick retries until the timeout.
        if(owner.owner.owner.handler != null)
            owner.owner.owner.handler.post(new RefreshDeviceListRunnable(owner.owner.owner));
        WAApplication.instance.showToast(owner.owner.owner.getActivity(), "has Slave Item onFailure\n");
        owner.owner.owner.busy = false;
    }
	
}
