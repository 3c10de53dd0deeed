package com.galsaza.view.alarm;

import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.view.dialog.PresetKeyPopup;

final class AlarmClockDisplayRunnable
        implements Runnable {

    final Object data;
    final AlarmEditFragment fragment;

    AlarmClockDisplayRunnable(AlarmEditFragment alarmeditfragment, Object item) {
        fragment = alarmeditfragment;
        data = item;
    }

    @Override
    public final void run() {
        // data must be a KeyValueItem; any other type throws ClassCastException when run.
        KeyValueItem keyvalueitem = (KeyValueItem) data;
        fragment.musicText.setText(PresetKeyPopup.stripServiceSuffix(keyvalueitem.getTitle()));
    }
}
