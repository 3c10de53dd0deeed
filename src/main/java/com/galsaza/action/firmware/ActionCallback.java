package com.galsaza.action.firmware;

/**
 * 升级状态回调接口。
 */
public interface ActionCallback {

    /** 升级启动 */
    void onStart();

    /** 收到设备状态更新，info 中为当前进度 */
    void onStatus(UpdateStatus info);

    /** 状态查询返回 "unknown command" 或无法解析 */
    void onUnknownCommand();

    /** 升级启动请求失败 */
    void onStartFailed();

    /** 下载或写入失败，或状态查询多次失败 */
    void onError();

    /** 升级完成 */
    void onCompleted();

    /** 升级超时 */
    void onTimeout();

}
