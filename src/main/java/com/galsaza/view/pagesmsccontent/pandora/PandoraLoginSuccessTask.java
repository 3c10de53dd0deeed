/*
 * Replaces the vfrag container with a new Pandora menu, without a back-stack entry, after a
 * successful login.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class PandoraLoginSuccessTask
  implements Runnable
{
  final PandoraLoginCallback listener;

  PandoraLoginSuccessTask(PandoraLoginCallback listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    PandoraMenuFragment menuFragment = new PandoraMenuFragment();
    // Skipped when the login fragment is no longer attached.
    if (this.listener.owner.getActivity() != null)
    {
      FragmentNavigator.replaceFragment(this.listener.owner.getActivity(), R.id.vfrag, menuFragment, false);
    }
  }
}
