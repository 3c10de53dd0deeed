/*
 * Handles the result of a request to switch an alarm on or off, which AlarmToggleListener starts
 * after it has already written the new state into the entry. On success that state is kept. On
 * failure a toast specific to enabling or disabling is shown and the state saved before the change
 * is written back. Either way the list is redrawn so the toggle matches the entry, and the waiting
 * message is hidden 500 ms later.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class AlarmEnableCallback implements ResultCallback {
    final AlarmListAdapter adapter;
    /**
     * The state the user asked for; it only chooses which failure message is shown.
     */
    final boolean enable;
    final org.teleal.cling.support.d.a.a.AlarmClockEntry alarm;
    /**
     * The entry's state read before the toggle changed it; it is restored on error.
     */
    final org.teleal.cling.support.d.a.a.AlarmEnable oldState;

    AlarmEnableCallback(AlarmListAdapter adapter, boolean enable, org.teleal.cling.support.d.a.a.AlarmClockEntry alarm,
            org.teleal.cling.support.d.a.a.AlarmEnable oldState) {
        this.adapter = adapter;
        this.enable = enable;
        this.alarm = alarm;
        this.oldState = oldState;
    }

    @Override
    public void onSuccess(Map map) {
        if (adapter.handler != null) {
            adapter.handler.post(new AlarmRefreshTask(adapter));
            adapter.handler.postDelayed(new AlarmDismissLoadingTask(adapter), 500);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        String str_txt = enable ? WAApplication.instance.getString(R.string.msg_alarm_enable_failure)
                : WAApplication.instance.getString(R.string.msg_alarm_disable_failure);
        WAApplication.instance.showToast((Activity) adapter.context, str_txt);
        // 失败时恢复原来的开关状态
        alarm.setEnable(oldState);

        if (adapter.handler != null) {
            // Because this refresh is posted after the rollback, the toggle is redrawn from the
            // restored state and the user's tap is undone on screen.
            adapter.handler.post(new AlarmRefreshTask(adapter));
            adapter.handler.postDelayed(new AlarmDismissLoadingTask(adapter), 500);
        }
    }
}
