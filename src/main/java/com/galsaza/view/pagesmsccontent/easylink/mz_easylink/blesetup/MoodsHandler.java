package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.callback.BleScanCallback;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

/**
 * Collects the scan results by device address; at the end of the scan the list is shown and
 * BleHandler decides the next step from the number of speakers.
 */
final class MoodsHandler implements BleScanCallback {
    final BleListFragment fragment;

    MoodsHandler(BleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeviceFound(BleDevice device) {
        if (device != null && device.getBluetoothDevice() != null) {
            fragment.devices.put(device.getBluetoothDevice().getAddress(), device);
        }
    }

    @Override
    public final void onScanFinished() {
        fragment.scanning = false;
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.adapter.getDevices().clear();
                fragment.adapter.getDevices().addAll(fragment.devices.values());
                fragment.adapter.notifyDataSetChanged();
                fragment.handler.sendEmptyMessage(0);
            }
        });
    }
}
