/*
 * After a 50 ms pause, sets the controller's currentProgress to the released position and queues a
 * progress report. An interrupted sleep is only printed, and the update still goes ahead.
 */
package com.galsaza.service.seekbar;

 final class SeekDelayThread extends Thread
 {
  final int progress;
  final SeekBarController owner;
 
  SeekDelayThread(SeekBarController seekBarController, int progress)
  {
   this.owner = seekBarController;
   this.progress = progress;
  }
 
  public final void run()
  {
   try
   {
    Thread.sleep(50L);
   }
   catch (InterruptedException e)
   {
    e.printStackTrace();
   }
   this.owner.currentProgress = this.progress;
   this.owner.executor.execute(this.owner.progressNotifier);
  }
 }
