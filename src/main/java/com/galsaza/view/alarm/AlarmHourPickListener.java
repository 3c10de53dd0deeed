/*
 * Stores the hour picked in the time-setting activity's selection, putting a zero in front of any
 * text that is not two characters long.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class AlarmHourPickListener
        implements AlarmPickListener {

    final AlarmSettingTimeActivity activity;

    @Override
    public final void onPick(AlarmPickItem item) {
        // Any length other than 2 gets a leading zero, so 7 is stored as 07 and 12 is stored
        // unchanged.
        if (item.getText().length() == 2) {
            activity.timeSelection.setHour(item.getText());
        } else {
            activity.timeSelection.setHour((new StringBuilder("0")).append(item.getText()).toString());
        }
    }

    AlarmHourPickListener(AlarmSettingTimeActivity alarmSettingTimeActivity) {
        activity = alarmSettingTimeActivity;
    }
}
