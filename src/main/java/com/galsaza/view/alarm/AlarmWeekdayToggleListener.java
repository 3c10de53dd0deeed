/*
 * Sets the edit fragment's time model to AM when the picked text equals the fragment's amLabel,
 * and clears the AM flag for any other text.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class AlarmWeekdayToggleListener
        implements AlarmPickListener {

    final AlarmEditFragment fragment;

    @Override
    public final void onPick(AlarmPickItem item) {
        if (item.getText().equals(fragment.amLabel)) {
            fragment.timeModel.setAm(true);
        } else {
            fragment.timeModel.setAm(false);
        }
    }

    AlarmWeekdayToggleListener(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }
}
