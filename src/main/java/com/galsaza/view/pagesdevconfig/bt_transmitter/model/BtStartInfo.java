/*
 * Carries the Bluetooth start status, which defaults to the failed code, and the server mode.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.model;

import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtStartState;

public final class BtStartInfo extends BtBaseModel {

    public int status = BtStartState.BT_START_FAILED.getCode();

    //启动蓝牙服务器时使用的模式
    public int mode = 1;
}
