/*
 * When run, puts a picked item's title into the edit fragment's music text, with the service
 * suffix removed by PresetKeyPopup.
 */
package com.galsaza.view.alarm;

import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.view.dialog.PresetKeyPopup;

final class AlarmClockDisplayRunnable
        implements Runnable {

    final Object data;
    final AlarmEditFragment fragment;

    AlarmClockDisplayRunnable(AlarmEditFragment alarmEditFragment, Object item) {
        fragment = alarmEditFragment;
        data = item;
    }

    @Override
    public final void run() {
        // The stored item must be a KeyValueItem; any other type throws ClassCastException here.
        KeyValueItem keyValueItem = (KeyValueItem) data;
        fragment.musicText.setText(PresetKeyPopup.stripServiceSuffix(keyValueItem.getTitle()));
    }
}
