/*
 * Runnable posted by the alarm callbacks; it redraws the alarm list from its current entries and
 * closes any rows that are swiped open.
 */
package com.galsaza.view.alarm.adapter;

final class AlarmRefreshTask implements Runnable {
    final AlarmListAdapter adapter;

    AlarmRefreshTask(AlarmListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
        adapter.closeAllItems();
    }
}
