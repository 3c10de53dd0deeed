/*
 * Forwards a row picked in the add-to-playlist list, together with the owner's current playlist
 * entry, to addToPlaylist.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.deezer.DeezerSortableItem;

import java.util.List;

final class PlaylistChoiceListener
  implements ItemSelectListener<DeezerSortableItem>
{
  final AddToPlaylistFragment owner;

  PlaylistChoiceListener(AddToPlaylistFragment addtoplaylistfragment)
  {
    owner = addtoplaylistfragment;
  }

  public final void onSelect(int position, List<DeezerSortableItem> items)
  {
    // The position must be inside items; a null row is skipped.
    DeezerSortableItem item = items.get(position);
    if (item != null)
      owner.addToPlaylist(item, owner.playlist);
  }
}
