/*
 * Turns a seconds string into a shutdown timer. It reads the current adapter's shutdown views and
 * posts a TimerDisplayUpdater to the owner's handler to refresh them. It then replaces the owner's
 * adapterHolder with a newly started CountdownTimerTask.
 */
package com.galsaza.view.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import com.views.view.seekbar.rbalarm.AlarmRangeBar;
import com.galsaza.adapter.MenuListAdapter;

/**
 * Parses the requested shutdown time in seconds, updates the adapter's shutdown
 * views and (re)starts the countdown timer.
 */
final class SleepTimerStarter implements Runnable {

    final ShutdownRequestCallback host;
    final String timeText;

    SleepTimerStarter(ShutdownRequestCallback host, String timeText) {
        this.host = host;
        this.timeText = timeText;
    }

    @Override
    public void run() {
        // With no adapter there are no views to update, so nothing changes, not even the timer.
        MenuListAdapter adapter = host.owner.currentAdapter();
        if (adapter == null) {
            return;
        }

        int totalSeconds;
        try {
            // Non-numeric text such as "abc" leaves the running timer untouched.
            totalSeconds = Integer.parseInt(timeText.toString());
        } catch (NumberFormatException e) {
            // ignore invalid input
            return;
        }

        TextView tvShudown = adapter.getShutdownTextView();
        CheckBox chk = adapter.getShutdownCheckBox();
        AlarmRangeBar rangeBar = adapter.getShutdownRangeBar();

        host.owner.handler.post(
                new TimerDisplayUpdater(this, tvShudown, totalSeconds, rangeBar, chk));

        // The previous countdown is cancelled first so it does not keep running beside the new
        // one.
        if (host.owner.adapterHolder != null) {
            host.owner.adapterHolder.cancel();
            host.owner.adapterHolder = null;
        }

        // Seconds become milliseconds, so 90 becomes 90000. For 0 or less, the posted updater also
        // cancels adapterHolder when it runs.
        host.owner.adapterHolder = new CountdownTimerTask(host.owner, totalSeconds * 1000);
        host.owner.adapterHolder.start();
    }
}
