/*
 * Fallback task posted by showPlayInfoLoading that hides the wait message 10 s later, using the
 * activity stored in playInfo.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class DismissLoadingTask
  implements Runnable
{
  final MusicSelectFragment owner;

  DismissLoadingTask(MusicSelectFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(this.owner.playInfo.activity, false, null);
  }
}
