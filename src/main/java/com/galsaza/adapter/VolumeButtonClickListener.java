/*
 * Handles a tap on a device's channel button. It moves the channel to the next value, sends it to
 * the speaker and updates the local state and the row icon. The channel cycles 0, 1, 2, 0. A
 * master device gets the channel through its DLNA provider. A slave goes through its master with
 * MultiroomApi when the network is metered, and through its own provider otherwise. Devices with
 * any other role are updated locally only.
 */
package com.galsaza.adapter;

import android.content.Intent;
import android.view.View;

import com.galsaza.action.MultiroomApi;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.UpnpDeviceManager;

final class VolumeButtonClickListener
        implements View.OnClickListener {

    final SortViewAdapter owner;
    final DeviceItem device;
    final ListItemHolder holder;

    VolumeButtonClickListener(SortViewAdapter adapter, DeviceItem item, ListItemHolder listItemHolder) {
        owner = adapter;
        device = item;
        holder = listItemHolder;
    }

    @Override
    public final void onClick(View view) {
        String uuid = device.uuid;
        DeviceItem deviceitem = device;
        if (deviceitem == null)
            return;

        // cycle 0 -> 1 -> 2 -> 0, other values stay as they are
        int mode = deviceitem.playerStatus.getChannel();
        switch (mode) {
            case 0:
                mode = 1;
                break;
            case 1:
                mode = 2;
                break;
            case 2:
                mode = 0;
                break;
            default:
                break;
        }

        if (deviceitem.slaveRole.equals("master")) {
            // A missing provider for this uuid means no command is sent, but the local channel
            // still changes below.
            PlayQueueController playqueuecontroller = DlnaServiceManager.getInstance().getProvider(uuid);
            if (playqueuecontroller != null) {
                playqueuecontroller.setChannel(mode);
            }
        } else if (deviceitem.slaveRole.equals("slave")) {
            if (WAApplication.instance.isNetworkMetered) {
                // The master is looked up by the slave's router value, and a missing master skips
                // the command.
                DeviceItem deviceitem2 = UpnpDeviceManager.getInstance().getDevice(deviceitem.router);
                if (deviceitem2 != null) {
                    MultiroomApi.setSlaveChannel(deviceitem2, deviceitem, mode);
                }
            } else {
                PlayQueueController playqueuecontroller1 = DlnaServiceManager.getInstance().getProvider(uuid);
                if (playqueuecontroller1 != null) {
                    playqueuecontroller1.setChannel(mode);
                }
            }
            // The copy of this device kept in MultiRoomDeviceStore is updated too, so both lists
            // show the same channel.
            DeviceItem deviceitem1 = MultiRoomDeviceStore.getInstance().getDevice(deviceitem.uuid);
            if (deviceitem1 != null)
                deviceitem1.playerStatus.updateChannel(mode);
        }
        // The local state, the icon and the broadcast are updated for every role, whether or not a
        // command was sent.
        deviceitem.playerStatus.updateChannel(mode);
        SortViewAdapter.refreshChannelIcon(owner, holder, deviceitem.playerStatus);
        WAApplication.instance.sendBroadcast(new Intent("volume button open and update infos"));
    }
}
