/*
 * Polls getMvRomBurnPrecent in a loop. Each pollPercent call waits about half a second and sends
 * one request, and PercentResponseHandler calls pollPercent again until it sees a reading of 100,
 * a set cancelled flag, or a fourth consecutive failure. The handler reads and writes this
 * object's percent and failure fields directly.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;

/**
 * 烧写进度百分比轮询器：定期请求 getMvRomBurnPrecent。
 */
final class PercentPoller {

    FolderPageHandler listener;
    private String host;
    /** 进度查询回调 */
    final StringResponseHandler handler;
    int previousPercent = -1;
    int currentPercent = -1;
    int failureCount = 0;

    public PercentPoller(String host, FolderPageHandler listener) {
        this.host = host;
        this.listener = listener;
        this.handler = new PercentResponseHandler(this);
        // The listener hears onBurnPercentStart at construction, before the first request is sent.
        if (listener != null) {
            listener.onBurnPercentStart();
        }
    }

    /** 请求烧写进度百分比。 */
    public final synchronized void pollPercent() {
        // If the cancelled flag is already set, no request is made and onCancelled does not fire.
        if (LegacyFirmwareUpdater.cancelled) return;
        try {
            Thread.sleep(500);
        } catch (Exception ignored) {
        }
        String url = String.format("http://%s/httpapi.asp?command=getMvRomBurnPrecent", host);
        android.util.Log.v("VERSION_CHECKER", "onUpdatePercentChecking  entry url==>" + url);
        HttpHelper.get(url, handler);
        // onCancelled fires only if the flag became set during the sleep or while the request was
        // being sent.
        if (LegacyFirmwareUpdater.cancelled && listener != null) {
            listener.onCancelled();
        }
    }

}
