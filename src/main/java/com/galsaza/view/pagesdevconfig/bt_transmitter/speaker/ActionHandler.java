/*
 * Applies the row action recorded on BtDevicesFragment to its device list, then rebinds the
 * adapter, each time a message arrives. The message carries no data. DeviceActionListener stores
 * selectedPosition and pendingAction first. A message then comes from onMoreClicked or from
 * refreshList, and this handler edits the list entries in place. The handler is built by the
 * fragment's field initializer, so it runs on the looper of the thread that constructed the
 * fragment.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.os.Handler;
import android.os.Message;

import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;

final class ActionHandler extends Handler {
    final BtDevicesFragment fragment;

    ActionHandler(BtDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (this.fragment.pendingAction.equals("More")) {
            // Expand the chosen item (or collapse it again) and collapse all others
            int i = this.fragment.devices.size();
            // Example: with connected flags [true, false, false] and selectedPosition 1, the loop
            // gives [false, true, false]. A second More on row 1 gives [false, false, false].
            for (int j = 0; j < i; j++) {
                BtDeviceInfo device = this.fragment.devices.get(j);
                if (j == this.fragment.selectedPosition)
                    device.connected = (!device.connected);
                else
                    device.connected = false;
                this.fragment.devices.set(j, device);
            }
        }
        // This chain is separate from the More check above. An empty or unknown pendingAction
        // changes no entry, but the adapter is still rebound below.
        if (this.fragment.pendingAction.equals("forget")) {
            if (this.fragment.devices != null) {
                // Forget is skipped when the position is past the end, for example when the row
                // was already removed.
                if (this.fragment.selectedPosition < this.fragment.devices.size())
                    this.fragment.devices.remove(this.fragment.selectedPosition);
            }
        } else if (this.fragment.pendingAction.equals("Disconnect")) {
            // Disconnect and index item expect selectedPosition to index an existing entry;
            // List.get throws otherwise.
            BtDeviceInfo disconnected = this.fragment.devices.get(this.fragment.selectedPosition);
            disconnected.connected = false;
            disconnected.state = 0;
            this.fragment.devices.set(this.fragment.selectedPosition, disconnected);
        } else if (this.fragment.pendingAction.equals("index item")) {
            BtDeviceInfo selected = this.fragment.devices.get(this.fragment.selectedPosition);
            // State 1 makes BtDeviceAdapter highlight the row and offer Disconnect. It also stops
            // DeviceActionListener from asking to connect the row again.
            selected.state = 1;
            this.fragment.devices.set(this.fragment.selectedPosition, selected);
        }
        // The adapter gets the fragment's own list object, so later edits here show up on the next
        // notify.
        this.fragment.adapter.setDevices(this.fragment.devices);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
