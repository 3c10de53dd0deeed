/*
 * Copies the picked minute text into the time-setting activity's selection unchanged; unlike the
 * hour listener, it adds no zero padding.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class AlarmMinutePickListener
        implements AlarmPickListener {

    final AlarmSettingTimeActivity activity;

    @Override
    public final void onPick(AlarmPickItem item) {
        activity.timeSelection.setMinute(item.getText());
    }

    AlarmMinutePickListener(AlarmSettingTimeActivity alarmSettingTimeActivity) {
        activity = alarmSettingTimeActivity;
    }
}
