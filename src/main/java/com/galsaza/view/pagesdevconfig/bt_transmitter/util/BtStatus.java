/*
 * Pairing status codes checked by both presenters: 0 none, 1 in progress, 2 OK, -1 failed.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.util;

/**
 * 蓝牙状态码
 */
public enum BtStatus {
    BT_STATUS_FAILED(-1),
    BT_STATUS_OK(2),
    BT_STATUS_PROCESS(1),
    BT_STATUS_NO(0),
    ;

    BtStatus(int code) {
        this.code = code;
    }

    int code;

    public int getCode() {
        return code;
    }
}
