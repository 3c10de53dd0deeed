/*
 * Opens the Ximalaya search page by adding a new XmlySearchFragment into the activity's vfrag
 * container.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.album.ximalaya.XmlySearchFragment;

final class PlaylistClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    XmlySearchFragment searchFragment = new XmlySearchFragment();
    // Each click creates and adds a new search fragment.
    FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragment, true);
    fragment.getActivity();
  }

  PlaylistClickListener(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
