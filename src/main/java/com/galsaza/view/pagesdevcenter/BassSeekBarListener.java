/*
 * When the user lets go of the bass seek bar, this handler snaps its progress to the nearest
 * multiple of 10. It moves the bar there and sends the step as a bass level, where progress 0 maps
 * to -5.
 */
package com.galsaza.view.pagesdevcenter;

import android.widget.SeekBar;

final class BassSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final BassTrebleActivity activity;

  BassSeekBarListener(BassTrebleActivity activity) {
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
    int progress = this.activity.bassSeekBar.getProgress();
    int snapped = progress - progress % 10;
    if(snapped != progress) {
      int roundUp;
      // A remainder of 0 to 4 rounds down and 5 to 9 rounds up, so 37 becomes 40 and 34 becomes
      // 30.
      if(progress % 10 < 5) {
        roundUp = 0;
      } else {
        roundUp = 10;
      }

      progress = snapped + roundUp;
      this.activity.bassSeekBar.setProgress(progress);
    } else {
      progress = snapped;
    }

    // Example: progress 37 snaps to 40 and sends 40 / 10 - 5 = -1; progress 50 sends 0.
    BassTrebleActivity.setBass(progress / 10 - 5);
  }
}
