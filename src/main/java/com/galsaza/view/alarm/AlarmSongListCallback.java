/*
 * Receives the device's preset key list for the edit fragment's alarm entry. Both outcomes hide
 * the wait message and clear every pending callback and message on the fragment's handler. On
 * success it then posts AlarmSongTitleUpdater, which finds the alarm's preset and sets the music
 * title.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PresetKeysCallback;

import java.util.List;

import org.teleal.cling.support.c.a.c.PresetKey;

final class AlarmSongListCallback
        implements PresetKeysCallback {

    final AlarmEditFragment fragment;

    /**
     * Alarm entry whose queue name AlarmSongTitleUpdater reads as a one-based preset number.
     */
    final org.teleal.cling.support.d.a.a.AlarmClockEntry browseItem;

    AlarmSongListCallback(AlarmEditFragment alarmEditFragment, org.teleal.cling.support.d.a.a.AlarmClockEntry item) {
        fragment = alarmEditFragment;
        browseItem = item;
    }

    @Override
    public final void onFailure() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // A null token removes every queued callback and message on this handler, including any
        // pending timeout runnable.
        fragment.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Hides loading and drops all pending handler work first, so only the newest result reaches
     * the title.
     */
    @Override
    public final void onSuccess(List<PresetKey> list) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if (fragment.handler != null) {
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.post(new AlarmSongTitleUpdater(this, list));
        }
    }
}
