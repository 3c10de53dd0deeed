/*
 * Hides the wait message that PandoraMenuFragment shows on resume, if the 25-second delay passes
 * before a queue result or error removes this task.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import com.galsaza.app.WAApplication;

final class PandoraDelayedHideTask
  implements Runnable
{
  final PandoraMenuFragment owner;

  PandoraDelayedHideTask(PandoraMenuFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
  }
}
