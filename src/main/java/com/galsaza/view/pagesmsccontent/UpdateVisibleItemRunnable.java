/*
 * Finds the on-screen row showing the device with a given uuid and passes the row holder, the
 * device, the event tag and the action name to the host's onBroadcastAction. Only rows currently
 * laid out are searched, so a device whose row is off screen gets no update.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;
import android.view.ViewGroup;

import com.galsaza.adapter.ListItemHolder;
import com.galsaza.model.event2.Action;
import com.galsaza.model.event2.EventTag;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;

final class UpdateVisibleItemRunnable implements Runnable {
    final EventTag eventTag;
    final Action action;
    final String uuid;
    final ContentHost owner;

    UpdateVisibleItemRunnable(ContentHost owner, String str, EventTag eventTag, Action action) {
        this.owner = owner;
        this.uuid = str;
        this.eventTag = eventTag;
        this.action = action;
    }

    @Override
    public final void run() {
        int firstPos = this.owner.listView.getFirstVisiblePosition();
        int lastPos = this.owner.listView.getLastVisiblePosition();
        int i = 0;
        // One child per visible row: first visible 3 and last visible 7 give children 0 through 4.
        while (i <= lastPos - firstPos) {
            // An exception for one row is swallowed and the scan moves to the next row.
            try {
                ViewGroup containerView = (ViewGroup) this.owner.listView.getChildAt(i);
                // A missing child or item view ends the whole scan, not just this row.
                if (containerView == null) {
                    return;
                }
                View itemView = containerView.getChildAt(0);
                if (itemView == null) {
                    return;
                }
                Object tag = itemView.getTag();
                if (tag instanceof ListItemHolder) {
                    ListItemHolder vh = (ListItemHolder) itemView.getTag();
                    if (vh != null && vh.label.equals(this.uuid)) {
                        DeviceItem deviceItem = UpnpDeviceManager.getInstance().getDevice(this.uuid);
                        if (deviceItem == null) {
                            // Falls back to the multiroom store when the UPnP manager does not
                            // list the uuid.
                            deviceItem = MultiRoomDeviceStore.getInstance().getDevice(this.uuid);
                        }
                        if (deviceItem != null) {
                            this.owner.onBroadcastAction(this.eventTag, this.action.name, vh, deviceItem);
                        }
                        // Stops at the first matching row even when neither table has the device.
                        return;
                    }
                }
            } catch (Exception e) {
            }
            i++;
        }
    }
}
