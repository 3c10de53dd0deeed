/*
 * Turns row clicks from BtDeviceAdapter into presenter requests for BtDevicesFragment. Each
 * handler records the clicked position and an action tag, which ActionHandler uses later to edit
 * the list.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.os.Bundle;
import android.os.Message;

final class DeviceActionListener implements AdapterListener {
    final BtDevicesFragment fragment;

    DeviceActionListener(BtDevicesFragment btDevicesFragment) {
        fragment = btDevicesFragment;
    }

    @Override
    public final void onDisconnectClicked(int position) {
        fragment.selectedPosition = position;
        fragment.pendingAction = "Disconnect";
        // position must index the fragment's list; List.get throws otherwise.
        fragment.selectedDevice = fragment.devices.get(position);
        fragment.presenter.disconnect(fragment.deviceInfo, fragment.selectedDevice);
    }

    @Override
    public final void onForgetClicked(int position) {
        fragment.selectedPosition = position;
        fragment.pendingAction = "forget";
        fragment.selectedDevice = fragment.devices.get(position);
        fragment.presenter.deleteHistory(fragment.deviceInfo, fragment.selectedDevice);
    }

    @Override
    public final void onItemSelected(int position) {
        fragment.selectedPosition = position;
        fragment.pendingAction = "index item";
        fragment.selectedDevice = fragment.devices.get(position);
        // A row already in state 1 is not connected again; the position and tag are still
        // recorded.
        if (fragment.selectedDevice.state != 1)
            fragment.presenter.connect(fragment.deviceInfo, fragment.selectedDevice);
    }

    @Override
    public final void onMoreClicked(int position) {
        fragment.selectedPosition = position;
        fragment.pendingAction = "More";
        // More needs no presenter call, so the message is posted directly instead of waiting for
        // refreshList.
        Message message = new Message();
        message.setData(new Bundle());
        fragment.handler.sendMessage(message);
    }
}
