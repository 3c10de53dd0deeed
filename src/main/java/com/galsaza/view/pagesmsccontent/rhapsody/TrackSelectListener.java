/*
 * Handles a pick in a RhapsodyFragment's track list. The whole page is converted to media items
 * and handed to showSongs with the picked index. The picked track then drives favourite, track,
 * queue, info and song-list menu updates, and options entries 2, 9 and 10 are switched on while
 * the fragment is active. The options menu is shown last.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;

import java.util.ArrayList;
import java.util.List;

final class TrackSelectListener implements PageLoadListener {
  final RhapsodyFragment owner;

  TrackSelectListener(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void onPageLoaded(int i, List<Track> list) {
    // A null or empty list is ignored. The index goes to list.get without a check, so it must lie
    // inside the list.
    if (list != null && list.size() != 0) {
      List arrayList = new ArrayList();
      for (Track fromTrack : list) {
        arrayList.add(RhapsodyMediaItem.fromTrack(fromTrack));
      }
      this.owner.showSongs(arrayList, i);
      RhapsodyFragment fragment = this.owner;
      // Menu entries 2, 9 and 10 are enabled only while the fragment is active, and that menu must then hold
      // at least 11 entries.
      if (fragment.isActive()) {
        fragment.optionItems.get(2).visible = true;
      }
      // All four per-track calls below receive the same picked track.
      this.owner.updateTrackFavoriteState(list.get(i));
      this.owner.loadTracks(list.get(i));
      this.owner.updateTrackQueueState(list.get(i));
      this.owner.loadTrackInfo(list.get(i));
      // This runs before entries 9 and 10 are set, so those two end up visible whenever the
      // fragment is active, whatever this call sets.
      this.owner.updateSonglistMenuState();
      RhapsodyFragment playlistFragment = this.owner;
      if (playlistFragment.isActive()) {
        playlistFragment.optionItems.get(9).visible = true;
      }
      RhapsodyFragment playNextFragment = this.owner;
      if (playNextFragment.isActive()) {
        playNextFragment.optionItems.get(10).visible = true;
      }
      // The options menu is shown only after every entry has been set.
      this.owner.showOptions(this.owner.contentView);
    }
  }
}
