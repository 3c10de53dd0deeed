/*
 * Hides the wait message after the login's 60-second timeout, unless the callback removed this
 * task first.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import com.galsaza.app.WAApplication;

final class PandoraLoginTimeoutTask
  implements Runnable
{
  final PandoraLoginSubmitListener listener;

  PandoraLoginTimeoutTask(PandoraLoginSubmitListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(this.listener.owner.getActivity(), false, null);
  }
}
