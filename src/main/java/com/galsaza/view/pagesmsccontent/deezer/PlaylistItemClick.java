package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.deezer.DeezerItem;

final class PlaylistItemClick
  implements AdapterView.OnItemClickListener
{
  final PlaylistsFragment owner;

  PlaylistItemClick(PlaylistsFragment playlistsfragment)
  {
    owner = playlistsfragment;
  }

  /**
   * The position indexes the adapter's current list. A null list or a position past its end
   * throws.
   */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    DeezerItem localDeezerItem = owner.playlistAdapter.getTracks().get(paramInt);
    DeezerPlaylistFragment localDeezerPlaylistFragment = new DeezerPlaylistFragment();
    localDeezerPlaylistFragment.setCurrentEntry(localDeezerItem);
    TrackListFragment.pushFragment(owner.getActivity(), localDeezerPlaylistFragment);
  }
}
