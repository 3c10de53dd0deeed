/*
 * Runs on the fragment's handler to show which preset the alarm plays. It caps the selected
 * device's preset count, trims the list to that count with PresetKeyPopup, turns the alarm's queue
 * name into a zero-based index, and writes that preset's name, without its service suffix, into
 * the music text.
 */
package com.galsaza.view.alarm;

import config.RuntimeConfig;

import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.PresetKeyPopup;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

final class AlarmSongTitleUpdater
        implements Runnable {

    final AlarmSongListCallback parent;
    final List items;

    AlarmSongTitleUpdater(AlarmSongListCallback alarmSongListCallback, List list) {
        parent = alarmSongListCallback;
        items = list;
    }

    @Override
    public final void run() {
        // The device's preset count limits the list, never above RuntimeConfig.MAX_PRESET_COUNT.
        int count = WAApplication.instance.selectedDevice.devStatus.presetKey;
        if (count > RuntimeConfig.MAX_PRESET_COUNT) {
            count = RuntimeConfig.MAX_PRESET_COUNT;
        }
        // The raw list from the device goes in, and at most count entries are kept.
        List<PresetKey> list = PresetKeyPopup.trimPresetList(items, count);
        try {
            // Example: queue name 3 becomes index 2, and 0 or any negative number clamps to the
            // first preset.
            int idx = Integer.parseInt(parent.browseItem.getQueueName()) - 1;
            if (idx < 0) {
                idx = 0;
            }
            PresetKey item = list.get(idx);
            parent.fragment.musicText.setText(PresetKeyPopup.stripServiceSuffix(item.name));
        } catch (Exception ex) {
            // leave the title unchanged when the index is invalid
        }
    }
}
