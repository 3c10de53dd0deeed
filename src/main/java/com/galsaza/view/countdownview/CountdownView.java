package com.galsaza.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the time left as HH:MM:SS and counts down once a second; at zero it shows 00:00:00 and
 * tells the end listener.
 */
public class CountdownView extends TextView {
    private CountDownTimer timer;
    private OnCountdownEndListener endListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    /**
     * Starts (or restarts) the countdown from millis; a value of 0 or less ends at once.
     */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            allShowZero();
            if (endListener != null)
                endListener.onEnd();
            return;
        }
        showTime(millis);
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long left) {
                showTime(left);
            }

            @Override
            public void onFinish() {
                timer = null;
                allShowZero();
                if (endListener != null)
                    endListener.onEnd();
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void allShowZero() {
        showTime(0);
    }

    private void showTime(long millis) {
        int seconds = (int) ((millis + 999L) / 1000L);
        setText(TwoDigitFormat.format(seconds / 3600) + ":" + TwoDigitFormat.format(seconds / 60 % 60) + ":"
                + TwoDigitFormat.format(seconds % 60));
    }
}
