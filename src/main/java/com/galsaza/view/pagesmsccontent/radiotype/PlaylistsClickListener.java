/*
 * Handles taps on the header buttons of PlaylistsFragment: back pops the fragment back stack, and
 * more opens the radio search screen in the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class PlaylistsClickListener
  implements View.OnClickListener
{
  final PlaylistsFragment fragment;

  @Override
  public void onClick(View view)
  {
    // Views are matched by reference against the fragment's button fields, so this works only
    // after setupViews has filled them; taps on any other view do nothing.
    if (view == this.fragment.backButton)
    {
      FragmentActivity activity = this.fragment.getActivity();
      // A detached fragment returns a null activity, so the pop is skipped rather than failing.
      if ((activity != null) && (activity.getSupportFragmentManager() != null))
        activity.getSupportFragmentManager().popBackStack();
    }
    else if (view == this.fragment.moreButton)
    {
      RadioSearchFragment searchFragment = new RadioSearchFragment();
      FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, searchFragment, true);
      this.fragment.getActivity();
    }
  }

  PlaylistsClickListener(PlaylistsFragment fragment)
  {
    this.fragment = fragment;
  }
}
