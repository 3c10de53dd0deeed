/*
 * Runnable that the alarm callbacks post 500 ms after a refresh; it hides the waiting message by
 * calling showMessageOnUi with false.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;

import com.galsaza.app.WAApplication;

final class AlarmDismissLoadingTask implements Runnable {
    final AlarmListAdapter adapter;

    AlarmDismissLoadingTask(AlarmListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi((Activity) adapter.context, false, null);
    }
}
