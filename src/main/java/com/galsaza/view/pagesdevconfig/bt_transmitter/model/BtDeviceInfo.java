package com.galsaza.view.pagesdevconfig.bt_transmitter.model;

/**
 * 蓝牙设备信息
 */
public final class BtDeviceInfo extends BtBaseModel {

    /**
     * 设备名称
     */
    public String name = "";

    /**
     * 设备地址
     */
    public String address = "";

    /**
     * 连接状态
     */
    public int state = 0;

    /**
     * 蓝牙是否已连接
     */
    public boolean connected = false;
}
