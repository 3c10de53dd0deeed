/*
 * Makes a single selection in the BLE device list. A click deselects the device at every recorded
 * position, marks this device, appends its position and refreshes the list. It then notifies the
 * listener if one is set.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

final class ItemClickListener implements View.OnClickListener
{
    final DeviceListAdapter adapter;
    final BleDevice device;
    final int position;

    ItemClickListener(DeviceListAdapter adapter, BleDevice device, int position) {
        this.adapter = adapter;
        this.device = device;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < this.adapter.selectedPositions.size(); i++) {
            this.adapter.devices.get(this.adapter.selectedPositions.get(i)).setSelected(false);
        }
        this.device.setSelected(true);
        // Positions accumulate rather than being replaced: with [2] recorded, a click on 5
        // deselects 2, selects 5 and leaves [2, 5].
        this.adapter.selectedPositions.add(Integer.valueOf(this.position));
        this.adapter.notifyDataSetChanged();
        if (this.adapter.listener != null) {
            this.adapter.listener.onDeviceSelected(this.device);
        }
    }
}
