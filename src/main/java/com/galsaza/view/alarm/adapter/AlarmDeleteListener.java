/*
 * Click handler for a row's delete button. It shows a waiting message, then asks the currently
 * selected device to delete the alarm, and AlarmDeleteCallback handles the result. With no device
 * selected the click does nothing and no message appears.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayQueueController;
import com.galsaza.view.alarm.AlarmSettingMainActivity;

final class AlarmDeleteListener implements View.OnClickListener {

    final AlarmListAdapter adapter;
    final org.teleal.cling.support.d.a.a.AlarmClockEntry alarm;

    AlarmDeleteListener(AlarmListAdapter adapter, org.teleal.cling.support.d.a.a.AlarmClockEntry alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View view) {
        PlayQueueController current = AlarmSettingMainActivity.getCurrentDevice();
        if (current != null) {

            String str_pleasewait = WAApplication.instance.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi((Activity) adapter.context, true, str_pleasewait);

            // The device gets only the alarm's name; the entry object goes to the callback so it
            // can be removed from the list on success.
            current.deleteAlarmQueue(
                    alarm.getName(), new AlarmDeleteCallback(adapter, alarm));
        }

    }
}
