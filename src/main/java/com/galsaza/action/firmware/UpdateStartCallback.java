/*
 * Handles the reply to the start request sent by startUpdate. Any text reply, whatever it says,
 * starts a new StatusPoller for the same host and listener and sends its first status query. A
 * request error reports onStartFailed when a listener is set.
 */
package com.galsaza.action.firmware;

import com.galsaza.callback.StringResponseHandler;

/**
 * 升级开始HTTP回调：成功后创建轮询器。
 */
final class UpdateStartCallback extends StringResponseHandler {

    final String hostname;
    final ActionCallback listener;

    UpdateStartCallback(String hostname, ActionCallback listener) {
        this.hostname = hostname;
        this.listener = listener;
    }

    @Override
    public final void onText(String result) {
        super.onText(result);
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart sucess==>" + result);
        // The poller's start time, and so its 120000 ms timeout window, begins here, not at the
        // original start call.
        StatusPoller poller = new StatusPoller(hostname, listener);
        poller.poll();
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        android.util.Log.v("VERSION_CHECKER", "onUpdteStart failed");
        if (listener != null) {
            listener.onStartFailed();
        }
    }
}
