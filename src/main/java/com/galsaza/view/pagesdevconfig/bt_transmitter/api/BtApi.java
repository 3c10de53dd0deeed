package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStartInfo;

/**
 * 蓝牙相关接口
 */
public interface BtApi {
    /**
     * 删除蓝牙设备的历史连接记录
     *
     * @param device   需要删除历史连接的设备
     * @param btDevice 需要删除的历史连接蓝牙设备
     * @param callback 该方法的结果回调
     */
    void deleteBtHistory(DeviceItem device, BtDeviceInfo btDevice, BtCallback callback);

    /**
     * 启动蓝牙服务器
     *
     * @param device    需要启动蓝牙服务器的设备
     * @param startInfo 启动的模式
     * @param callback  该方法的结果回调
     */
    void startBtServer(DeviceItem device, BtStartInfo startInfo, BtCallback callback);

    /**
     * 获取蓝牙设备的当前状态
     *
     * @param device   需要获取蓝牙设备状态的设备
     * @param callback 该方法的结果回调
     */
    void getBtStatus(DeviceItem device, BtCallback callback);

    /**
     * 连接 A2DP 同步模式的蓝牙设备
     *
     * @param device        设备
     * @param galsazaInfo 需要连接的蓝牙音箱
     * @param callback      该方法的结果回调
     */
    void connectBtA2dp(DeviceItem device, BtDeviceInfo galsazaInfo, BtCallback callback);

    /**
     * 获取蓝牙设备的历史连接记录
     *
     * @param device   需要获取历史连接记录的设备
     * @param callback 该方法的结果回调
     */
    void getBtHistory(DeviceItem device, BtCallback callback);

    /**
     * 断开蓝牙 A2DP 同步模式的连接
     *
     * @param device        设备
     * @param galsazaInfo 需要断开连接的蓝牙音箱
     * @param callback      该方法的结果回调
     */
    void disconnectBtA2dp(DeviceItem device, BtDeviceInfo galsazaInfo, BtCallback callback);

    /**
     * 开始扫描蓝牙设备
     *
     * @param device   设备
     * @param callback 该方法的结果回调
     */
    void startBtDiscovery(DeviceItem device, BtCallback callback);

    /**
     * 获取蓝牙扫描的设备
     *
     * @param device   设备
     * @param callback 该方法的结果回调
     */
    void getBtDiscoveryResult(DeviceItem device, BtCallback callback);

    /**
     * 获取蓝牙连接状态
     *
     * @param device   设备
     * @param callback 该方法的结果回调
     */
    void getBtPairStatus(DeviceItem device, BtCallback callback);
}
