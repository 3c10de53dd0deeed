/*
 * Records AM or PM from a picked item: a label equal to activity.amText sets AM, and any other
 * label sets PM.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class SettingTimeListener implements AlarmPickListener {
	final AlarmSettingTimeActivity activity;

	@Override
	public final void onPick(AlarmPickItem data) {
		if (data.getLabel().equals(activity.amText)) {
			activity.timeSelection.setAm(true);
		} else {
			activity.timeSelection.setAm(false);
		}
	}

	SettingTimeListener(AlarmSettingTimeActivity alarmSettingTimeActivity) {
		activity = alarmSettingTimeActivity;
	}
}
