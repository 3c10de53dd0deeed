package com.galsaza.action.firmware;

import com.galsaza.callback.StringResponseHandler;

import org.json.JSONObject;

/**
 * Reacts to each burn-progress reply for its PercentPoller by reporting a percent, stopping, or
 * starting the next poll.
 */
final class PercentResponseHandler extends StringResponseHandler {

    final PercentPoller poller;

    PercentResponseHandler(PercentPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void onText(String result) {
        android.util.Log.v("VERSION_CHECKER", "onUpdatePercent ok...... " + result);
        // Once cancelled, the reply is dropped and the loop ends without a further request.
        if (LegacyFirmwareUpdater.cancelled) return;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply that parses as JSON clears the count of consecutive errors.
            poller.failureCount = 0;
            int percent;
            if (jsonObject.has("progress")) {
                percent = jsonObject.getInt("progress");
                // The last reading is kept so that a 100 on either this reply or the one before
                // ends the loop. For example, replies 40 then 100 report 40, then 100, and stop.
                poller.previousPercent = poller.currentPercent;
                poller.currentPercent = percent;
                if (poller.previousPercent == 100 || poller.currentPercent == 100) {
                    if (poller.listener != null) {
                        poller.listener.onBurnPercent(100);
                    }
                    return;
                }
                if (poller.listener != null) {
                    poller.listener.onBurnPercent(percent);
                }
            }
            // 继续轮询
            poller.pollPercent();
        } catch (Exception e) {
            // Any exception raised inside the try lands here. That includes text that is not a
            // JSON object, a progress value getInt cannot read, and exceptions thrown by the
            // listener or by pollPercent.
            e.printStackTrace();
            poller.failureCount++;
            // Parse failures and request errors share one count. The fourth consecutive failure
            // reports onBurnPercentFailed and stops; earlier failures poll again.
            if (poller.failureCount >= 4) {
                android.util.Log.v("VERSION_CHECKER", "onUpdatePercent failed...... ");
                if (poller.listener != null) {
                    poller.listener.onBurnPercentFailed();
                }
            } else {
                poller.pollPercent();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
        poller.failureCount++;
        // Because the count is shared, two bad replies followed by two request errors also end the
        // loop.
        if (poller.failureCount >= 4) {
            if (poller.listener != null) {
                poller.listener.onBurnPercentFailed();
            }
        } else {
            poller.pollPercent();
        }
    }
}
