/*
 * Declares what a view can ask of a device's connection history: load the list, delete an entry,
 * connect and disconnect, each for a given DeviceItem.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.presenter;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;

public interface BtConnectListener {
    /* 加载历史连接设备列表 */
    void loadHistory(DeviceItem device);
    /* 删除历史连接 */
    void deleteHistory(DeviceItem device, BtDeviceInfo deviceInfo);
    /* 连接蓝牙设备 */
    void connect(DeviceItem device, BtDeviceInfo deviceInfo);
    /* 断开蓝牙设备 */
    void disconnect(DeviceItem device, BtDeviceInfo deviceInfo);
}
