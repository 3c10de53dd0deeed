/*
 * Starts playback when a row action fires in the podcast list: the adapter passes a position and
 * its station list, and the shared play manager plays that entry.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class PlaylistsActionListener
  implements ItemClickCallback
{
  final PlaylistsFragment fragment;

  PlaylistsActionListener(PlaylistsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position, List<RadioStation> stations)
  {
    // The manager is looked up with fragment.activity, which onCreateView sets before
    // setupListeners hands this listener to the adapter; the outcome goes to a new
    // PlaylistsCallback.
    RadioPlayManager.getInstance(this.fragment.activity).playItem(stations, position, new PlaylistsCallback(this));
  }
}
