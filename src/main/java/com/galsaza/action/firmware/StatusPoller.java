/*
 * Holds the state of one getMvRomDownloadStatus loop. poll waits half a second, then sends the
 * request with a fresh StatusResponseHandler, which updates these fields and calls poll again to
 * continue.
 */
package com.galsaza.action.firmware;

/**
 * 状态轮询器：持有轮询状态，递归请求 getMvRomDownloadStatus。
 */
final class StatusPoller {

    private String hostname;
    final ActionCallback listener;
    /**
     * This is set from currentStatus just before each new status is stored. So when a reply is
     * checked, it holds the status from two replies earlier.
     */
    UpdateStatus lastStatus;
    UpdateStatus currentStatus;
    /**
     * Counts consecutive request errors; any text reply clears it.
     */
    int retryCount = 0;
    /**
     * Set at construction and reset on timeout. intervalMillis, 120000 ms, is the limit measured
     * from this time.
     */
    long startTime = 0;
    long lastCheckTime = 0;
    long intervalMillis = 120000;

    public StatusPoller(String hostname, ActionCallback listener) {
        this.hostname = hostname;
        this.listener = listener;
        this.startTime = System.currentTimeMillis();
    }

    private synchronized void requestStatus() {
        String url = String.format("http://%s/httpapi.asp?command=getMvRomDownloadStatus", hostname);
        android.util.Log.v("VERSION_CHECKER", "onUpdateStatusChecking  entry url==>" + url);
        com.ixbenix.util.DebugLog.log("onUpdateStatusChecking  entry url==>" + url);
        com.galsaza.callback.HttpHelper.get(url, new StatusResponseHandler(StatusPoller.this));
    }

    public synchronized void poll() {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            // ignore
        }
        requestStatus();
    }

}
