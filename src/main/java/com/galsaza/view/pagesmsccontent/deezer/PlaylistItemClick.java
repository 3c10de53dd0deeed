/*
 * Opens a DeezerPlaylistFragment for a tapped cell of the playlists grid.
 */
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

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The click position indexes the adapter's own list, so the grid and that list must show the
    // same order.
    DeezerItem item = owner.playlistAdapter.getTracks().get(position);
    DeezerPlaylistFragment playlistFragment = new DeezerPlaylistFragment();
    playlistFragment.setCurrentEntry(item);
    TrackListFragment.pushFragment(owner.getActivity(), playlistFragment);
  }
}
