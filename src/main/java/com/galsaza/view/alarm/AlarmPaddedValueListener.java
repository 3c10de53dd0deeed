package com.galsaza.view.alarm;

import com.galsaza.view.alarm.model.AlarmPickItem;

final class AlarmPaddedValueListener
        implements AlarmPickListener {

    final AlarmEditFragment fragment;

    @Override
    public final void onPick(AlarmPickItem alarmpickitem) {
        // Hours are kept as two characters: "7" becomes "07", two-character text passes unchanged.
        // Longer text also gets the "0" prefix.
        if (alarmpickitem.getText().length() == 2) {
            fragment.timeModel.setHour(alarmpickitem.getText());
        } else {
            fragment.timeModel.setHour((new StringBuilder("0")).append(alarmpickitem.getText()).toString());
        }
    }

    AlarmPaddedValueListener(AlarmEditFragment alarmeditfragment) {
        fragment = alarmeditfragment;
    }
}
