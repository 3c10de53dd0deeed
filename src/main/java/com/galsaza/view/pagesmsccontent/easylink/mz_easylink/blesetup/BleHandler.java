/*
 * Reacts to the end of a BLE scan round by choosing the next set-up screen from how many devices
 * the list fragment's adapter holds. It first resets the fragment's checking flag and refresh
 * spinner. One device opens password entry for that device, none opens a Wi-Fi setting screen, and
 * two or more leave the list for the user to pick from.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.os.Handler;
import android.os.Message;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;
import config.AppConfig;

final class BleHandler extends Handler {
    final BleListFragment outer;

    /**
     * 获取到扫描到的ble设备数量后的处理
     */
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With checking cleared, a later onResume may ask for the location permission again.
        outer.checking = false;

        if (outer.refreshLayout != null) {
            outer.refreshLayout.setRefreshing(false);
        }

        // Without an attached activity no screen can be shown, so only the resets above take
        // effect.
        if (outer.getActivity() != null) {
            int size = outer.adapter.getCount();

            if (size == 1) {
                BleDevice device = outer.adapter.getDevices().get(0);

                PasswordInputFragment fragment = new PasswordInputFragment();
                fragment.setBluetoothDevice(device.getBluetoothDevice());

                ((LinkDeviceAddActivity) outer.getActivity()).showFragment(fragment, true);
            } else if (size <= 0) {
                if(AppConfig.useAltBleLayout){
                    com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.WifiSettingFragment fragment = new com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup.WifiSettingFragment();
                    ((LinkDeviceAddActivity) outer.getActivity()).showFragment(fragment, false);
                }
                else{
                    WifiSettingFragment fragment = new WifiSettingFragment();
                    ((LinkDeviceAddActivity) outer.getActivity()).showFragment(fragment, true);
                }
            }
        }
    }

    BleHandler(BleListFragment fragment) {
        this.outer = fragment;
    }
}
