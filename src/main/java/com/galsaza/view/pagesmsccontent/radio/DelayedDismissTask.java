/*
 * Fallback that hides the page's loading dialog. showLoadingDialog posts it with a six-second
 * delay. When it runs, it queues a hide-mode LoadingDialogRunnable on the UI thread, and does
 * nothing if the fragment has no activity or the application has no context.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.app.Activity;

import com.galsaza.app.WAApplication;

final class DelayedDismissTask
  implements Runnable
{
  final RadioNetFragment fragment;

  @Override
  public final void run()
  {
    Activity activity = fragment.getActivity();
    if ((activity == null) || (WAApplication.instance.getApplicationContext() == null))
      return;
    activity.runOnUiThread(new LoadingDialogRunnable(fragment, false, null, activity));
  }

  DelayedDismissTask(RadioNetFragment fragment)
  {
    this.fragment = fragment;
  }
}
