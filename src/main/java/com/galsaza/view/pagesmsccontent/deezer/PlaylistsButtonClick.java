/*
 * Opens a PlaylistGridFragment for the owner's selected entry, with an upper-case header, when the
 * more button is pressed.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

final class PlaylistsButtonClick
  implements View.OnClickListener
{
  final PlaylistsFragment owner;

  PlaylistsButtonClick(PlaylistsFragment playlistsfragment)
  {
    owner = playlistsfragment;
  }

  public final void onClick(View view)
  {
    if (view == owner.moreButton)
    {
      PlaylistGridFragment gridFragment = new PlaylistGridFragment();
      gridFragment.setPlaylist(owner.selectedPlaylist);
      gridFragment.enableHeader();
      String str = owner.title.toUpperCase();
      if (str != null)
        gridFragment.title = str;
      TrackListFragment.pushFragment(owner.getActivity(), gridFragment);
    }
  }
}
