/*
 * Handles clicks on the home page title bar. The back button returns to the previous page, and the
 * more button pushes a new TidalSearchFragment into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class HomeClickListener implements View.OnClickListener {
  final TidalHomeFragment fragment;

  HomeClickListener(TidalHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Views are matched by identity against the fragment's two buttons, so clicks from any other
    // view do nothing.
    if (view == this.fragment.backButton) {
      this.fragment.goBack();
    } else if (view == this.fragment.moreButton) {
      TidalSearchFragment secondLevelFragment = new TidalSearchFragment();
      FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, secondLevelFragment, true);
      this.fragment.getActivity();
    }
  }
}
