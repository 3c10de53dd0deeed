/*
 * Counts down and, once a second, passes the whole seconds left to the owning SleepTimerFragment's
 * showRemainingTime.
 */
package com.galsaza.view.pagesmsccontent.globalactivity;

import android.os.CountDownTimer;

final class CountDownTick extends CountDownTimer
{
  final SleepTimerFragment owner;

  @Override
  public final void onFinish()
  {
  }

  @Override
  public final void onTick(long millisUntilFinished)
  {
    // Integer division truncates, so 4999 ms left shows as 4 and 999 ms shows as 0.
    this.owner.showRemainingTime((int)(millisUntilFinished / 1000L));
  }

  public CountDownTick(SleepTimerFragment fragment, long millisInFuture)
  {
    // The 1000 ms interval sets how often onTick runs; onFinish does nothing, so the display keeps
    // its last tick value.
    super(millisInFuture,1000L);
    this.owner = fragment;
  }
}
