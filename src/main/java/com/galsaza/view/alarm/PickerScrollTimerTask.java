/*
 * TimerTask that sends an empty message to the given handler on every timer tick, so the scroll
 * step runs on the handler's thread rather than the timer thread.
 */
package com.galsaza.view.alarm;

import android.os.Handler;

import java.util.TimerTask;

final class PickerScrollTimerTask extends TimerTask {

    final PickerScrollView scrollView;
    Handler handler;

    @Override
    public final void run() {
        handler.sendMessage(handler.obtainMessage());
    }

    public PickerScrollTimerTask(PickerScrollView pickerScrollView, Handler handler) {
        scrollView = pickerScrollView;
        this.handler = handler;
    }

}
