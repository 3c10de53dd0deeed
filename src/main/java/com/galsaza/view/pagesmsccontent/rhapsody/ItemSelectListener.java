/*
 * Handles a pick in a RhapsodyFragment's station list. It converts the whole list into media items
 * and hands them, with the picked index, to showSongs. It then updates favourite state, loads
 * albums for the picked item and shows the options menu.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.rhapsody.StationSelectListener;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import java.util.ArrayList;
import java.util.List;

final class ItemSelectListener implements StationSelectListener {
  final RhapsodyFragment owner;

  ItemSelectListener(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void onStationAction(int i, List<RhapsodyArtistItem> list) {
    // A null or empty list is ignored. The index goes to list.get without a check, so it must lie
    // inside the list.
    if (list != null && list.size() != 0) {
      List arrayList = new ArrayList();
      for (RhapsodyArtistItem rhapsodyArtistItem : list) {
        arrayList.add(RhapsodyMediaItem.fromRhapsodyTrack(rhapsodyArtistItem));
      }
      this.owner.showSongs(arrayList, i);
      this.owner.updateAlbumFavoriteState(list.get(i));
      this.owner.loadAlbums(list.get(i));
      this.owner.showOptions(this.owner.contentView);
    }
  }
}
