/*
 * Applies a parsed shutdown duration to the adapter's views on the handler's thread. A positive
 * value moves the range bar, shows the formatted time and ticks the check box. Zero or less clears
 * the text, then cancels and drops the owner's running countdown.
 */
package com.galsaza.view.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import com.views.view.seekbar.rbalarm.AlarmRangeBar;

final class TimerDisplayUpdater implements Runnable {

    /** Parent {@link SleepTimerStarter}. */
    final SleepTimerStarter parent;
    final TextView timeView;
    final int seconds;
    final AlarmRangeBar rangeBar;
    final CheckBox checkBox;

    TimerDisplayUpdater(SleepTimerStarter parent, TextView timeView, int seconds,
                        AlarmRangeBar rangeBar, CheckBox checkBox) {
        this.parent = parent;
        this.timeView = timeView;
        this.seconds = seconds;
        this.rangeBar = rangeBar;
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        // Without the text view nothing is done, including the cancel for non-positive values.
        if (timeView == null) {
            return;
        }

        if (seconds <= 0) {
            timeView.setText("");
            if (parent.host.owner.adapterHolder != null) {
                parent.host.owner.adapterHolder.cancel();
                parent.host.owner.adapterHolder = null;
            }
        } else {
            // The bar and the check box are optional; each is skipped when null.
            if (rangeBar != null) {
                rangeBar.setThumbIndices(ShutdownTimerPopup.shutdownOptionIndex(seconds));
            }
            timeView.setText(ShutdownTimerPopup.formatTime(seconds));
            if (checkBox != null) {
                checkBox.setChecked(true);
            }
        }
    }
}
