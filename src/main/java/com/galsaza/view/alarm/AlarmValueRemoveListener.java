/*
 * Stores the picked text, unchanged, as the minute in the edit fragment's time model.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class AlarmValueRemoveListener
        implements AlarmPickListener {

    final AlarmEditFragment fragment;

    @Override
    public final void onPick(AlarmPickItem item) {
        fragment.timeModel.setMinute(item.getText());
    }

    AlarmValueRemoveListener(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }
}
