/*
 * Timer task that asks its view to redraw, from the timer thread, via postInvalidate.
 */
package com.galsaza.view.pageintercomview;

import java.util.TimerTask;

final class RefreshTask extends TimerTask
{
  RefreshTask(MyVoiceAnimView view)
  {
    this.view = view;
  }

  public final void run()
  {
    this.view.postInvalidate();
  }

  final MyVoiceAnimView view;
}
