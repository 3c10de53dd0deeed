/*
 * Reads the controller's current progress and reports it to its listener, if any; it runs on the
 * controller's executor.
 */
package com.galsaza.service.seekbar;

final class ProgressNotifier
  implements Runnable
{
  final SeekBarController owner;

  ProgressNotifier(SeekBarController seekBarController)
  {
    this.owner = seekBarController;
  }

  public final void run()
  {
    int i = this.owner.getProgress();
    if (this.owner.listener != null)
      this.owner.listener.onProgress(i);
  }
}
