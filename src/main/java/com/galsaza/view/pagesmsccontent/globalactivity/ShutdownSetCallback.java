package com.galsaza.view.pagesmsccontent.globalactivity;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

/**
 * Applies the device's answer to a setShutdown request. It hides the wait message, then either
 * hides the countdown rows when the request cancelled the timer, or shows them and restarts the
 * countdown from the requested seconds.
 */
final class ShutdownSetCallback extends StringResponseHandler {
    final SleepTimerFragment fragment;
    /**
     * A minutes value of -1 marks a cancel request. seconds is minutes times 60, for example 30
     * minutes gives 1800.
     */
    final int minutes;
    final int seconds;

    @Override
    public final void onText(String text) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // The reply text is not inspected; the outcome depends only on what was requested.
        if (this.minutes == -1) {
            fragment.headerItem.setVisibility(View.GONE);
            fragment.footerItem.setVisibility(View.GONE);
            return;
        }
        fragment.headerItem.setVisibility(View.VISIBLE);
        fragment.footerItem.setVisibility(View.VISIBLE);
        // Any running countdown is cancelled first, so that two timers do not both drive the
        // header.
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
            fragment.countDownTimer = null;
        }
        if (fragment.countDownTimer == null) {
            fragment.countDownTimer = new CountDownTick(fragment, this.seconds * 1000);
        }
        fragment.countDownTimer.start();
    }

    @Override
    public final void onError(Throwable error) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // On failure a toast reports the error as well, and the rows are left unchanged.
        WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.audioplay_timer_011));
    }

    ShutdownSetCallback(SleepTimerFragment fragment, int minutes, int seconds) {
        this.fragment = fragment;
        this.minutes = minutes;
        this.seconds = seconds;
    }
}
