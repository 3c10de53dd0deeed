/*
 * Timer task that, on every tick, feeds pendingProgress into updateProgress, which ignores small
 * changes.
 */
package com.galsaza.service.seekbar;

import java.util.TimerTask;

final class ProgressTask extends TimerTask
{
  final SeekBarController owner;

  ProgressTask(SeekBarController seekBarController)
  {
    this.owner = seekBarController;
  }

  public final void run()
  {
    this.owner.updateProgress(this.owner.pendingProgress);
  }
}
