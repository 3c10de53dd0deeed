/*
 * Writes a picked hour into the edit fragment's time model.
 */
package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class AlarmPaddedValueListener
        implements AlarmPickListener {

    final AlarmEditFragment fragment;

    @Override
    public final void onPick(AlarmPickItem item) {
        // Any text that is not two characters long gets a leading zero: 9 is stored as 09, and 11
        // is stored unchanged.
        if (item.getText().length() == 2) {
            fragment.timeModel.setHour(item.getText());
        } else {
            fragment.timeModel.setHour((new StringBuilder("0")).append(item.getText()).toString());
        }
    }

    AlarmPaddedValueListener(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }
}
