/*
 * Command outcome: status "OK" or "FAILED", plus the command template.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.model;

/**
 * 用于返回蓝牙命令执行结果
 */
public final class BtStatusResponse extends BtBaseModel {

    public String status = "";

    public String url = "";
}
