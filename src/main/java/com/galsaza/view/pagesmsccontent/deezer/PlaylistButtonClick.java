/*
 * Opens the full artist list when the artists button of a DeezerArtistsFragment is pressed. Clicks
 * on any other view are ignored.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

final class PlaylistButtonClick
  implements View.OnClickListener
{
  final DeezerArtistsFragment owner;

  PlaylistButtonClick(DeezerArtistsFragment deezerartistsfragment)
  {
    owner = deezerartistsfragment;
  }

  public final void onClick(View view)
  {
    if (view == owner.artistsButton)
    {
      DeezerArtistListFragment artistListFragment = new DeezerArtistListFragment();
      artistListFragment.enableHeader();
      // The header title is an upper-case copy of the owner's artistsTitle, and the new fragment
      // receives the owner's current entry.
      String str = owner.artistsTitle.toUpperCase();
      if (str != null)
        artistListFragment.title = str;
      artistListFragment.setArtist(owner.currentEntry);
      TrackListFragment.pushFragment(owner.getActivity(), artistListFragment);
    }
  }
}
