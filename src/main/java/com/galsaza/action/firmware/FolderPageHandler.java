/*
 * Implementers get each polled status code as its own no-argument method, so a new code needs a
 * new method here; only burn progress carries a value, the percent.
 */
package com.galsaza.action.firmware;

/**
 * 旧版固件升级流程的回调：升级启动、状态轮询（getMvRemoteUpdateStatus）的各状态码、烧写进度与取消。
 */
public interface FolderPageHandler {

    void onBurnPercent(int percent);

    void onStatusCode10();

    void onStatusCode20();

    void onStatusCode25();

    void onStatusCode40();

    void onStatusCheckFailed();

    void onStatusCode31();

    void onBurnStart();

    void onUpdateStart();

    void onUpdateStartFailed();

    void onBurnPercentStart();

    void onBurnPercentFailed();

    void onCancelled();
}
