/*
 * Click handler for a row's enable toggle. It reads the toggle's new checked state, shows a
 * waiting message and writes the matching Enable or Disable value into the alarm entry. It then
 * sends the whole entry to the current device and passes the previous value to AlarmEnableCallback
 * so a failure can roll it back. With no device selected it does nothing, and the toggle stays as
 * the user left it.
 */
package com.galsaza.view.alarm.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayQueueController;
import com.galsaza.view.alarm.AlarmSettingMainActivity;

final class AlarmToggleListener implements View.OnClickListener {
    final AlarmListAdapter adapter;
    final ToggleButton toggle;
    final org.teleal.cling.support.d.a.a.AlarmClockEntry alarm;

    AlarmToggleListener(AlarmListAdapter adapter, ToggleButton toggle, org.teleal.cling.support.d.a.a.AlarmClockEntry alarm) {
        this.adapter = adapter;
        this.toggle = toggle;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View view) {

        // A ToggleButton flips its checked state before calling its click listener, so isChecked
        // gives the requested state.
        boolean enable = toggle.isChecked();
        PlayQueueController current = AlarmSettingMainActivity.getCurrentDevice();
        if (current != null) {

            String str_pleasewait = WAApplication.instance.getString(R.string.pleasewait);
            WAApplication.instance.showMessageOnUi((Activity) adapter.context, true, str_pleasewait);

            org.teleal.cling.support.d.a.a.AlarmEnable enableValue = enable ? org.teleal.cling.support.d.a.a.AlarmEnable.Enable
                    : org.teleal.cling.support.d.a.a.AlarmEnable.Disable;

            // Saved before the change so the callback can restore it if the request fails.
            org.teleal.cling.support.d.a.a.AlarmEnable oldValue = alarm.getEnable();

            // The entry is changed before the request so the device receives the new state; on
            // error the callback writes back oldValue.
            alarm.setEnable(enableValue);

            current.setAlarmQueue(
                    alarm,
                    new AlarmEnableCallback(adapter, enable, alarm, oldValue));
        }
    }
}
