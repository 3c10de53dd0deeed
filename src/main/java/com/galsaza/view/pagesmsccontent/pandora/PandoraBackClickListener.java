/*
 * Handles the login screen's back button by sending the user to the Pandora start screen without
 * stored credentials, or to the Pandora menu with them.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.pandora.PandoraAccount;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class PandoraBackClickListener
  implements View.OnClickListener
{
  final PandoraLoginFragment owner;

  PandoraBackClickListener(PandoraLoginFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    // Both branches replace the vfrag container without a back-stack entry, and do nothing once
    // the fragment has no activity, for example after it is detached.
    if (!PandoraAccount.hasCredentials())
    {
      PandoraStartFragment startFragment = new PandoraStartFragment();
      if (this.owner.getActivity() != null)
        FragmentNavigator.replaceFragment(this.owner.getActivity(), R.id.vfrag, startFragment, false);
    }
    else
    {
      PandoraMenuFragment menuFragment = new PandoraMenuFragment();
      if (this.owner.getActivity() != null)
        FragmentNavigator.replaceFragment(this.owner.getActivity(), R.id.vfrag, menuFragment, false);
    }
  }
}
