/*
 * Timer task that watches CreateGroupFragment's pending devices until each one reports the master
 * as its router, or until 45 seconds pass. Both outcomes clear ContentHost.groupOperating, hide
 * the progress message, show a toast if the activity still exists, cancel the timer, notify device
 * listeners and call finishGroupSetup. It runs on the java.util.Timer thread and shrinks the
 * caller's list in place.
 */
package com.galsaza.view.devsetting.creative;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.view.pagesmsccontent.ContentHost;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

final class SyncPollTask extends TimerTask {
    final CreateGroupFragment fragment;
    final long startTime;
    final Timer timer;
    final List pendingDevices;
    final DeviceItem device;

    @Override
    public final void run() {
        // timeout after 45 secs
        if (System.currentTimeMillis() - startTime > 45000) {
            ContentHost.groupOperating = false;
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            if (fragment.getActivity() != null) WAApplication.instance.showToast(fragment.getActivity(), fragment.getActivity().getString(R.string.drag_msg_play_sync_fail_timeout));
            timer.cancel();
            EventNotifier.getInstance().notifyDeviceAdded();

            fragment.finishGroupSetup();
        } else if (pendingDevices.isEmpty()) {
            ContentHost.groupOperating = false;
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
            if (fragment.getActivity() != null) WAApplication.instance.showToast(fragment.getActivity(), fragment.getActivity().getString(R.string.drag_msg_play_sync_success));
            timer.cancel();
            EventNotifier.getInstance().notifyDeviceAdded();

            fragment.finishGroupSetup();
        } else if (!pendingDevices.isEmpty()) {
            // Walking backwards keeps the indices of unvisited entries valid while removing. A
            // device missing from MultiRoomDeviceStore stays pending.
            for (int i = pendingDevices.size() - 1; i >= 0; i--) {
                DeviceItem pendingDevice = (DeviceItem) pendingDevices.get(i);
                pendingDevice = MultiRoomDeviceStore.getInstance().getDevice(pendingDevice.uuid);
                if (pendingDevice != null && pendingDevice.router.equals(device.uuid)) {
                    pendingDevices.remove(i);
                }
            }
        }
    }

    SyncPollTask(CreateGroupFragment fragment, long l, Timer timer1, List list, DeviceItem deviceItem) {
        super();
        this.fragment = fragment;
        startTime = l;
        timer = timer1;
        pendingDevices = list;
        device = deviceItem;
    }
}
