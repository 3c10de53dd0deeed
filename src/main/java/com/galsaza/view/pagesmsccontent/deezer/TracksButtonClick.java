package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;

final class TracksButtonClick
  implements View.OnClickListener
{
  final TracksFragment owner;

  TracksButtonClick(TracksFragment tracksfragment)
  {
    owner = tracksfragment;
  }

  public final void onClick(View view)
  {
    // Only the play button reacts. It opens the full track list for playlist with the header text
    // in upper case.
    if (view == owner.playButton)
    {
      DeezerTrackListFragment localDeezerTrackListFragment = new DeezerTrackListFragment();
      localDeezerTrackListFragment.enableHeader();
      String str = owner.headerText.toUpperCase();
      if (str != null)
        localDeezerTrackListFragment.titleText = str;
      localDeezerTrackListFragment.setItem(owner.playlist);
      TrackListFragment.pushFragment(owner.getActivity(), localDeezerTrackListFragment);
    }
  }
}
