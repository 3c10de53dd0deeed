/*
 * Handles the result of a device request to delete one alarm, which AlarmDeleteListener starts. On
 * success the alarm is removed from the adapter's shared list; on failure a toast reports it. Both
 * paths then post a list refresh and, 500 ms later, hide the waiting message that was shown before
 * the request.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class AlarmDeleteCallback implements ResultCallback {

    final AlarmListAdapter adapter;
    final org.teleal.cling.support.d.a.a.AlarmClockEntry alarm;

    AlarmDeleteCallback(AlarmListAdapter adapter, org.teleal.cling.support.d.a.a.AlarmClockEntry alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public void onSuccess(Map map) {
        // List.remove(Object) matches by equals, and the entry given to the listener is the one
        // taken from this list.
        adapter.alarms.remove(alarm);
        // With no handler, nothing redraws the list or hides the waiting message, but the removal
        // still stands.
        if (adapter.handler != null) {
            adapter.handler.post(new AlarmRefreshTask(adapter));
            adapter.handler.postDelayed(new AlarmDismissLoadingTask(adapter), 500);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        String str_txt = WAApplication.instance.getString(R.string.msg_alarm_del_failure);
        WAApplication.instance.showToast((Activity) adapter.context, str_txt);

        if (adapter.handler != null) {
            adapter.handler.post(new AlarmRefreshTask(adapter));
            adapter.handler.postDelayed(new AlarmDismissLoadingTask(adapter), 500);
        }

    }

}
