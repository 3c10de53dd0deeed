/*
 * Opens the full DeezerTrackListFragment for the owner's playlist entry when the play button of a
 * TracksFragment is pressed. The header is an upper-case copy of headerText.
 */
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
    if (view == owner.playButton)
    {
      DeezerTrackListFragment trackListFragment = new DeezerTrackListFragment();
      trackListFragment.enableHeader();
      String str = owner.headerText.toUpperCase();
      if (str != null)
        trackListFragment.titleText = str;
      trackListFragment.setItem(owner.playlist);
      TrackListFragment.pushFragment(owner.getActivity(), trackListFragment);
    }
  }
}
