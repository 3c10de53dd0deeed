/*
 * Updates the edit fragment's volume label once the user lets go of the seek bar, showing the
 * progress followed by a percent sign, for example 35%. Changes during dragging are not shown.
 */
package com.galsaza.view.alarm;

import android.widget.SeekBar;

final class AlarmVolumeSeekListener
        implements android.widget.SeekBar.OnSeekBarChangeListener {

    final AlarmEditFragment fragment;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        fragment.volumeText.setText((new StringBuilder()).append(seekbar.getProgress()).append("%").toString());
    }

    AlarmVolumeSeekListener(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }
}
