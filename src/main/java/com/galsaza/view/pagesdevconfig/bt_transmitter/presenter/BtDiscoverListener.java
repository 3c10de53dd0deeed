/*
 * Declares the two actions of the scan screen: start a Bluetooth scan on a device and connect to a
 * found one.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.presenter;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;

public interface BtDiscoverListener {
    /* 开始扫描 */
    void startDiscovery(DeviceItem device);
    /* 连接一个设备  */
	void connect(DeviceItem device, BtDeviceInfo discoverInfo);
}
