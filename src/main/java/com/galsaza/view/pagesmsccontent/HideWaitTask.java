/*
 * Fallback task posted by showWaitDialog that hides the wait message for the fragment's current
 * activity after 5 s.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.app.WAApplication;

final class HideWaitTask
  implements Runnable
{
  final MusicSelectFragment owner;

  HideWaitTask(MusicSelectFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
  }
}
