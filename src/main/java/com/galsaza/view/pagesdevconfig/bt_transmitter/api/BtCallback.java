package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

/**
 * 蓝牙调用回调
 */
public interface BtCallback {
    /**
     * 该蓝牙调用结果成功，Object 与调用结果一一对应
     *
     * @param value 调用结果
     */
    void onSuccess(Object value);

    /**
     * 该蓝牙调用结果失败，Object 与调用结果一一对应
     *
     * @param value 调用结果
     */
    void onFailure(Object value);
}
