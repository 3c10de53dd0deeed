/*
 * When the user lets go of the treble seek bar, this handler snaps its progress to the nearest
 * multiple of 10. It moves the bar there and sends the step as a treble level, where progress 0
 * maps to -5.
 */
package com.galsaza.view.pagesdevcenter;

import android.widget.SeekBar;

final class TrebleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final BassTrebleActivity activity;

  TrebleSeekBarListener(BassTrebleActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    int progress = this.activity.trebleSeekBar.getProgress();
    int snapped = progress - progress % 10;
    if(snapped != progress) {
      int roundUp;
      if(progress % 10 < 5) {
        roundUp = 0;
      } else {
        roundUp = 10;
      }

      progress = snapped + roundUp;
      this.activity.trebleSeekBar.setProgress(progress);
    } else {
      progress = snapped;
    }

    // Example: progress 64 snaps to 60 and sends 1; progress 65 rounds up to 70 and sends 2.
    BassTrebleActivity.setTreble(progress / 10 - 5);
  }
}
