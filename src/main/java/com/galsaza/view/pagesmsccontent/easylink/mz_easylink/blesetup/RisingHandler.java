package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.OnDeviceSelectListener;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

/**
 * A speaker picked from the list goes on to the Wi-Fi password step, as a single speaker found
 * does in BleHandler.
 */
final class RisingHandler implements OnDeviceSelectListener {
    final BleListFragment fragment;

    RisingHandler(BleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeviceSelected(BleDevice bleDevice) {
        if (fragment.getActivity() == null || bleDevice == null) {
            return;
        }
        PasswordInputFragment next = new PasswordInputFragment();
        next.setBluetoothDevice(bleDevice.getBluetoothDevice());
        ((LinkDeviceAddActivity) fragment.getActivity()).showFragment(next, true);
    }
}
