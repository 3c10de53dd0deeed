/*
 * Shows a switch-user toast and replaces the vfrag container with a new Pandora login screen,
 * without a back-stack entry.
 */
package com.galsaza.view.pagesmsccontent.pandora;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class PandoraSwitchUserClickListener
  implements View.OnClickListener
{
  final PandoraMenuFragment owner;

  PandoraSwitchUserClickListener(PandoraMenuFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    WAApplication.instance.showToast(this.owner.getActivity(), this.owner.getString(R.string.switch_third_login_user));
    PandoraLoginFragment loginFragment = new PandoraLoginFragment();
    // The toast is shown even when the fragment is detached; only the navigation is skipped.
    if (this.owner.getActivity() != null)
    {
      FragmentNavigator.replaceFragment(this.owner.getActivity(), R.id.vfrag, loginFragment, false);
    }
  }
}
