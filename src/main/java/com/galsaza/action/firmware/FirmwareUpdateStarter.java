/*
 * Starts a remote firmware update by sending getMvRemoteUpdateStart to the device over HTTP and
 * handing the reply to a start callback. On any text reply, that callback begins polling
 * getMvRomDownloadStatus through a StatusPoller that reports to the given ActionCallback. The two
 * entry points build the same request and differ only in the port put into the appended app
 * address and in the start callback class used. The static appendAppUrl switch is read on each
 * call, so changing it affects later requests only.
 */
package com.galsaza.action.firmware;

import com.galsaza.app.WAApplication;

/**
 * 固件升级启动入口：请求 getMvRemoteUpdateStart，成功后轮询升级状态。
 */
public final class FirmwareUpdateStarter {

    private static volatile boolean updating = false;

    /**
     * 是否在升级 URL 后追加 APP 的 http 地址。
     */
    public static boolean appendAppUrl = true;

    /** 启动固件升级 */
    public static void startUpdate(String hostname, ActionCallback listener) {
        updating = false;
        if (listener != null) {
            listener.onStart();
        }
        UpdateStartCallback callback = new UpdateStartCallback(hostname, listener);
        String url = String.format("http://%s/httpapi.asp?command=getMvRemoteUpdateStart", hostname);
        if (appendAppUrl) {
            url += String.format(":http://%s:5000", com.galsaza.utils.FirmwareUpdateWithApp.AddressHelper.getLocalIpAddress(WAApplication.instance.getApplicationContext()));
        }
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart  entry url==>" + url);
        com.galsaza.callback.HttpHelper.get(url, callback);
    }

    /**
     * 指定端口的升级入口。
     */
    public static void startUpdateWithPort(String hostname, int port, ActionCallback listener) {
        updating = false;
        // Unlike startUpdate, the listener is called here without a null check, so a null listener
        // throws before any request is sent.
        listener.onStart();
        UpdateStartLoggingCallback callback = new UpdateStartLoggingCallback(hostname, listener);
        String url = String.format("http://%s/httpapi.asp?command=getMvRemoteUpdateStart", hostname);
        if (appendAppUrl) {
            url += String.format(":http://%s:" + port,
                    com.galsaza.utils.FirmwareUpdateWithApp.AddressHelper.getLocalIpAddress(WAApplication.instance.getApplicationContext()));
        }
        com.ixbenix.util.DebugLog.log("FirmwareNewUpdater onUpdateStart url= " + url);
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart  entry url==>" + url);
        com.galsaza.callback.HttpHelper.get(url, callback);
    }

}
