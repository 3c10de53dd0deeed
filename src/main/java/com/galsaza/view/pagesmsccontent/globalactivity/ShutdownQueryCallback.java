package com.galsaza.view.pagesmsccontent.globalactivity;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

/**
 * Handles the device's reply to the getShutdown query sent when the sleep timer page opens. It
 * hides the wait message, then either hides the countdown rows or starts a countdown from the
 * reported seconds.
 */
final class ShutdownQueryCallback extends StringResponseHandler {
    final SleepTimerFragment fragment;

    @Override
    public final void onText(String text) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // A null, blank or "0" reply means no timer is set, so both rows are hidden and the header
        // is cleared.
        if (text == null || text.trim().length() <= 0 || text.trim().equals("0")) {
            fragment.headerItem.setVisibility(View.GONE);
            fragment.footerItem.setVisibility(View.GONE);
            fragment.headerText.setText("");
            return;
        }

        fragment.headerItem.setVisibility(View.VISIBLE);
        fragment.footerItem.setVisibility(View.VISIBLE);
        // The reply is seconds, e.g. "90" gives a 90,000 ms countdown. parseInt gets the trimmed
        // text, so surrounding whitespace is ignored.
        fragment.remainingTime = Integer.parseInt(text.trim());
        // The countdown object is kept on the fragment so that ShutdownSetCallback and onDestroy
        // can cancel it.
        fragment.countDownTimer = new CountDownTick(fragment, fragment.remainingTime * 1000);
        fragment.countDownTimer.start();
    }

    @Override
    public final void onError(Throwable error) {
        // On failure only the wait message is hidden, and the rows keep their current visibility.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    ShutdownQueryCallback(SleepTimerFragment fragment) {
        this.fragment = fragment;
    }
}
