/*
 * Page-load listener for an album fragment. For a non-empty page, it converts each Track into a
 * RhapsodyMediaItem and shows them at the given position. It then updates the state tied to the
 * track at that position, adjusts option visibility and shows the options again. A null or empty
 * page is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;

import java.util.ArrayList;
import java.util.List;

final class TrackListLoadCallback
  implements PageLoadListener
{
  
  final RhapsodyAlbumFragment owner;
  
  TrackListLoadCallback(final RhapsodyAlbumFragment i)
  {
    owner = i;
  }
  
  @Override
  public final void onPageLoaded(int position, List<Track> trackList1)
  {
    if (trackList1 == null || trackList1.size() == 0)
    {
      return;
    } else
    {
      List al = new ArrayList();
      for (Track track : trackList1)
      {
        al.add(RhapsodyMediaItem.fromTrack(track));
      }

      owner.showSongs(al, position);
      if (owner.isActive())
      {
        owner.optionItems.get(2).visible = true;
      }
      // position indexes trackList1 directly, so it must lie in 0..size-1. With three tracks and
      // position 1, each call below uses the second track.
      owner.updateTrackFavoriteState(trackList1.get(position));
      owner.loadTracks(trackList1.get(position));
      owner.updateTrackQueueState(trackList1.get(position));
      owner.loadTrackInfo(trackList1.get(position));
      owner.updateSonglistMenuState();
      // Option 10 is shown and options 9, 13 and 14 are hidden, each only while the fragment is
      // active.
      if (owner.isActive())
      {
        owner.optionItems.get(9).visible = false;
      }
      if (owner.isActive())
      {
        owner.optionItems.get(10).visible = true;
      }
      if (owner.isActive())
      {
        owner.optionItems.get(13).visible = false;
      }
      if (owner.isActive())
      {
        owner.optionItems.get(14).visible = false;
      }
      RhapsodyAlbumFragment.clearAwaitingSelection(owner);
      // showOptions comes last so it sees every visibility change made above.
      owner.showOptions(owner.contentView);
      return;
    }
  }
}
