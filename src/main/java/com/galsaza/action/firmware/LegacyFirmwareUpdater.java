/*
 * Starts the older update flow for a FolderPageHandler. It clears the shared cancelled flag,
 * reports the start, then sends getMvRemoteUpdateStart with no app address appended.
 * LegacyUpdateStartCallback takes the reply from there.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.HttpHelper;

public final class LegacyFirmwareUpdater {

    static volatile boolean cancelled = false;

    /**
     * 启动固件升级。
     * @param host 设备 hostname
     * @param handler 升级回调
     */
    public static void startUpdate(String host, FolderPageHandler handler) {
        cancelled = false;
        if (handler != null) {
            handler.onUpdateStart();
        }
        String url = String.format("http://%s/httpapi.asp?command=getMvRemoteUpdateStart", host);
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart  entry url==>" + url);

        final LegacyUpdateStartCallback callback = new LegacyUpdateStartCallback(host, handler);
        HttpHelper.get(url, callback);
    }

}
