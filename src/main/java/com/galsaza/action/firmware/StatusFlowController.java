/*
 * Drives the legacy status loop for one host. poll waits half a second and sends
 * getMvRemoteUpdateStatus, and StatusFlowResponseHandler decides on each reply whether to call
 * poll again. The class implements FolderPageHandler itself so that the response handler can call
 * it; each callback passes straight on to the outer listener when one is set. onBurnStart is the
 * hand-off point: it starts a PercentPoller, and the status loop ends there. failureCount counts
 * consecutive request errors and waitCount counts code 22 replies; both are changed by the
 * response handler.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;

/**
 * 状态轮询器：请求 getMvRemoteUpdateStatus，并把各回调转发给 listener。
 */
final class StatusFlowController implements FolderPageHandler {

    FolderPageHandler listener;
    private String host;
    final StringResponseHandler handler;
    int failureCount = 0;
    int waitCount = 0;

    public StatusFlowController(String host, FolderPageHandler listener) {
        this.host = host;
        this.listener = listener;
        handler = new StatusFlowResponseHandler(this);
    }

    /** 请求升级状态。 */
    public final synchronized void poll() {
        // When the cancelled flag is set, the loop stops before sending anything.
        if (LegacyFirmwareUpdater.cancelled) return;
        try {
            // The sleep runs on whichever thread calls poll, including a response callback, and
            // holds this object's lock while it waits.
            Thread.sleep(500);
        } catch (Exception ignored) {
        }
        String url = String.format("http://%s/httpapi.asp?command=getMvRemoteUpdateStatus", host);
        android.util.Log.v("VERSION_CHECKER", "onUpdateStatusChecking  entry url==>" + url);
        HttpHelper.get(url, handler);
        // onCancelled fires only if the flag became set by the time the request was sent.
        if (LegacyFirmwareUpdater.cancelled && listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public final void onBurnPercent(int percent) {
        if (listener != null) {
            listener.onBurnPercent(percent);
        }
    }

    @Override
    public final void onStatusCode10() {
        if (listener != null) {
            listener.onStatusCode10();
        }
    }

    @Override
    public final void onStatusCode20() {
        if (listener != null) {
            listener.onStatusCode20();
        }
    }

    @Override
    public final void onStatusCode25() {
        if (listener != null) {
            listener.onStatusCode25();
        }
    }

    @Override
    public final void onStatusCode40() {
        if (listener != null) {
            listener.onStatusCode40();
        }
    }

    @Override
    public final void onStatusCheckFailed() {
        if (listener != null) {
            listener.onStatusCheckFailed();
        }
    }

    @Override
    public final void onStatusCode31() {
        if (listener != null) {
            listener.onStatusCode31();
        }
    }

    @Override
    public final void onBurnStart() {
        if (listener != null) {
            listener.onBurnStart();
            // Progress polling starts only when there is a listener to report to. With a null
            // listener, code 32 ends the flow with no further requests.
            new PercentPoller(host, listener).pollPercent();
        }
    }

    @Override
    public final void onUpdateStart() {
        if (listener != null) {
            listener.onUpdateStart();
        }
    }

    @Override
    public final void onUpdateStartFailed() {
        if (listener != null) {
            listener.onUpdateStartFailed();
        }
    }

    @Override
    public final void onBurnPercentStart() {
        if (listener != null) {
            listener.onBurnPercentStart();
        }
    }

    @Override
    public final void onBurnPercentFailed() {
        if (listener != null) {
            listener.onBurnPercentFailed();
        }
    }

    @Override
    public final void onCancelled() {
        if (listener != null) {
            listener.onCancelled();
        }
    }

}
