package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.os.Handler;
import android.os.Message;

import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;

/**
 * Applies the pending row action to the fragment's list, then redraws the list.
 */
final class ActionHandler extends Handler {
    final BtDevicesFragment fragment;

    ActionHandler(BtDevicesFragment paramBtDevicesFragment) {
        this.fragment = paramBtDevicesFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Action names are matched exactly, including case.
        if (this.fragment.pendingAction.equals("More")) {
            // Expand the chosen item (or collapse it again) and collapse all others
            int i = this.fragment.devices.size();
            for (int j = 0; j < i; j++) {
                BtDeviceInfo localDeviceInfo1 = this.fragment.devices.get(j);
                if (j == this.fragment.selectedPosition)
                    localDeviceInfo1.connected = (!localDeviceInfo1.connected);
                else
                    localDeviceInfo1.connected = false;
                this.fragment.devices.set(j, localDeviceInfo1);
            }
        }
        // Forget removes the row only if the stored position is still inside the list.
        if (this.fragment.pendingAction.equals("forget")) {
            if (this.fragment.devices != null) {
                if (this.fragment.selectedPosition < this.fragment.devices.size())
                    this.fragment.devices.remove(this.fragment.selectedPosition);
            }
        } else if (this.fragment.pendingAction.equals("Disconnect")) {
            // Disconnect collapses the row and sets state 0. Index item sets state 1, which the
            // adapter draws as the selected row.
            BtDeviceInfo localDeviceInfo2 = this.fragment.devices.get(this.fragment.selectedPosition);
            localDeviceInfo2.connected = false;
            localDeviceInfo2.state = 0;
            this.fragment.devices.set(this.fragment.selectedPosition, localDeviceInfo2);
        } else if (this.fragment.pendingAction.equals("index item")) {
            BtDeviceInfo localDeviceInfo3 = this.fragment.devices.get(this.fragment.selectedPosition);
            localDeviceInfo3.state = 1;
            this.fragment.devices.set(this.fragment.selectedPosition, localDeviceInfo3);
        }
        // Redraws after every message, including one whose action matches nothing.
        this.fragment.adapter.setDevices(this.fragment.devices);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
