/*
 * Hides the login fragment's loading message; the login click posts it 20000 ms after starting a
 * login, so the message is cleared even without a reply.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.app.WAApplication;

final class HideLoadingTask
  implements Runnable
{
  final RhapsodyLoginFragment owner;

  HideLoadingTask(RhapsodyLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }
}
