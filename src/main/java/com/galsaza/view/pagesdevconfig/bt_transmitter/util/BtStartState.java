/*
 * Maps each Bluetooth service start state to its integer code, from -1 (start failed) to 6 (BLE
 * starting); getCode returns that number.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.util;

/**
 * 蓝牙服务状态码
 */
public enum BtStartState {
    BT_START_FAILED(-1),
    BT_STOP(0),
    BT_START_PRE(1),
    BT_START_PROCESS(2),
    BT_START_SERVER(3),
    BT_SERVER_FAIL(4),
    BT_SERVER_OK(5),
    BT_SERVER_BLE_STARTING(6),
    ;

    BtStartState(int code) {
        this.code = code;
    }

    int code;

    public int getCode() {
        return code;
    }
}
