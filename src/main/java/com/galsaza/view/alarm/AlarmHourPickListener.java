package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class AlarmHourPickListener
        implements AlarmPickListener {

    final AlarmSettingTimeActivity activity;

    @Override
    public final void onPick(AlarmPickItem alarmpickitem) {
        // Same padding as the editor's hour listener: "9" is stored as "09", two-character text
        // unchanged.
        if (alarmpickitem.getText().length() == 2) {
            activity.timeSelection.setHour(alarmpickitem.getText());
        } else {
            activity.timeSelection.setHour((new StringBuilder("0")).append(alarmpickitem.getText()).toString());
        }
    }

    AlarmHourPickListener(AlarmSettingTimeActivity alarmsettingtimeactivity) {
        activity = alarmsettingtimeactivity;
    }
}
