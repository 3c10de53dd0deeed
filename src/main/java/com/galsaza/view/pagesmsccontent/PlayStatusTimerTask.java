/*
 * Repeating timer task that polls for a group play change on the given devices to settle, giving
 * up 40 seconds after startTime. In sync mode it waits for the host's pending slave and master
 * sync flags and then repairs the device table. In async mode it waits for any given device to
 * reappear in the UPnP manager. Success and timeout both cancel the timer, clear groupOperating,
 * queue a refresh, hide the progress message, show a toast, clear dragInProgress and set
 * isFirstRun.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceListener;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

final class PlayStatusTimerTask extends TimerTask {
    /**
     * Chooses the completion rule: false waits on the host's static sync flags, true waits for any
     * listed device to be found again.
     */
    final boolean isAsync;
    /**
     * Holds DeviceItem entries; in sync mode the first entry is the one re-added when the target
     * is missing.
     */
    final List devices;
    final ContentHost owner;
    final long startTime;
    final Timer timer;

    PlayStatusTimerTask(ContentHost contentHost, long startTime, Timer timer, boolean isAsync, List devices) {
        this.owner = contentHost;
        this.startTime = startTime;
        this.timer = timer;
        this.isAsync = isAsync;
        this.devices = devices;
    }

    @Override
    public final void run() {
        boolean flag = false;
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a task started at 10000 ms times out on a tick at 50000 ms, since the 40000
        // ms gap meets the limit; a tick at 49999 ms keeps polling.
        if (currentTimeMillis - this.startTime >= 40000) {
            flag = true;
        }
        if (flag) {
            this.timer.cancel();
            // groupOperating is cleared before the refresh is posted, because
            // RefreshDeviceListRunnable does nothing while it is set.
            ContentHost.groupOperating = false;
            if (this.owner.handler != null) {
                this.owner.handler.post(new RefreshDeviceListRunnable(this.owner));
            }
            WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
            WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.drag_msg_play_async_fail_timeout));
            this.owner.dragInProgress = false;
            WAApplication.instance.isFirstRun = true;
            // Returning here also skips the search release at the end of run.
            return;
        }
        if (!this.isAsync) {
            // Until both static flags are set, a sync tick only sends the search below.
            if (ContentHost.pendingSlaveSync && ContentHost.pendingMasterSync) {
                // The target uuid is removed from the multiroom store. If the UPnP manager no
                // longer has it, the first entry of devices is re-registered as a standalone
                // master. It uses the address from deviceMap, so devices must then hold at least
                // one entry.
                MultiRoomDeviceStore.getInstance().removeDevice(ContentHost.targetUuid);
                // Locking the manager keeps the lookup and the re-add as one step against other
                // changes to its table.
                UpnpDeviceManager.getInstance().lock();
                if (UpnpDeviceManager.getInstance().getDevice(ContentHost.targetUuid) == null) {
                    DeviceItem deviceItem = (DeviceItem) this.devices.get(0);
                    DeviceItem deviceItem2 = UpnpDeviceManager.deviceMap.get(deviceItem.uuid);
                    if (deviceItem2 != null) {
                        deviceItem.ip = deviceItem2.ip;
                        deviceItem.slaveRole = "master";
                        deviceItem.router = "";
                        deviceItem.routerAlias = "";
                        deviceItem.devStatus.setInternet(1);
                        deviceItem.devStatus.ssid = deviceItem.ssid;
                        UpnpDeviceListener.addDevice(deviceItem);
                    }
                }
                UpnpDeviceManager.getInstance().unlock();
                // Success in sync mode rests on the flags alone, whether or not a device was
                // re-added.
                flag = true;
            }
            if (flag) {
                this.timer.cancel();
                ContentHost.groupOperating = false;
                if (this.owner.handler != null) {
                    this.owner.handler.post(new RefreshDeviceListRunnable(this.owner));
                }
                WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
                WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.drag_msg_play_async_success));
                this.owner.dragInProgress = false;
                WAApplication.instance.isFirstRun = true;
            }
        } else {
            // done as soon as any of the devices is known to the UPnP manager again
            for (Object item : this.devices) {
                if (UpnpDeviceManager.getInstance().getDevice(((DeviceItem) item).uuid) != null) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                this.timer.cancel();
                ContentHost.groupOperating = false;
                if (this.owner.handler != null) {
                    this.owner.handler.post(new RefreshDeviceListRunnable(this.owner));
                }
                WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
                WAApplication.instance.showToast(this.owner.getActivity(), this.owner.resources.getString(R.string.drag_msg_play_async_success));
                this.owner.dragInProgress = false;
                WAApplication.instance.isFirstRun = true;
            }
        }
        // A search goes out on every tick, whether or not the request finished, so the speakers
        // leaving a group are found again.
        WAApplication.instance.serviceDispatcher.release();
        // Logs how long this tick took, measured from the time read at the start of run.
        System.out.println("实际耗时(ms) " + (System.currentTimeMillis() - currentTimeMillis));
    }
}
