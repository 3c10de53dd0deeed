/*
 * Handles a loaded page of tracks. It converts each track to a media item and passes them to the
 * owner with the position. It then updates favourite, queue, info and menu state for the track at
 * that position, sets the visibility of certain option-menu entries, and shows the options. A null
 * or empty page is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;

import java.util.ArrayList;
import java.util.List;

final class TracksLoadCallback implements PageLoadListener {
   final ArtistTracksFragment owner;

   TracksLoadCallback(ArtistTracksFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onPageLoaded(int position, List<Track> values) {
      // A null or empty page returns without touching the list or the menu.
      if (values != null && values.size() != 0) {
         List mediaItems = new ArrayList<>();
         for (Track track : values) {
            RhapsodyMediaItem item = RhapsodyMediaItem.fromTrack(track);
            mediaItems.add(item);
         }

         this.owner.showSongs(mediaItems, position);
         // Enable or disable individual entries of the track option menu
         if (this.owner.isActive()) {
            // Option entries are addressed by fixed indexes 2, 9, 10, 13 and 14, so optionItems
            // must hold at least 15 entries. Each entry is changed only while the owner is active.
            this.owner.optionItems.get(2).visible = true;
         }
         // position indexes this page's values, so it must lie between 0 and values.size() - 1.
         this.owner.updateTrackFavoriteState(values.get(position));
         this.owner.loadTracks(values.get(position));
         this.owner.updateTrackQueueState(values.get(position));
         this.owner.loadTrackInfo(values.get(position));
         this.owner.updateSonglistMenuState();
         if (this.owner.isActive()) {
            this.owner.optionItems.get(9).visible = true;
         }
         if (this.owner.isActive()) {
            this.owner.optionItems.get(10).visible = true;
         }
         if (this.owner.isActive()) {
            this.owner.optionItems.get(13).visible = false;
         }
         if (this.owner.isActive()) {
            this.owner.optionItems.get(14).visible = false;
         }
         this.owner.showOptions(this.owner.contentView);
      }
   }
}
