/*
 * Runnable that hands a fetched alarm list to the list fragment's adapter, then shows the
 * fragment's empty layout when that list is null or has no entries and hides it otherwise.
 */
package com.galsaza.view.alarm;

import android.view.View;

import java.util.List;

final class AlarmListUpdater implements Runnable {
    final AlarmContextCallback callback;
    final List alarms;

    @Override
    public final void run() {
        callback.fragment.adapter.setAlarms(alarms);
        if (alarms != null && alarms.size() != 0) {
            callback.fragment.emptyLayout.setVisibility(View.GONE);
        } else {
            callback.fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    AlarmListUpdater(AlarmContextCallback callback, List alarms) {
        this.callback = callback;
        this.alarms = alarms;
    }
}
