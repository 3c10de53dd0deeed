/*
 * Opens the options menu for one track row of a TracksFragment. It first places the row, as a
 * DeezerSong, at the start of the owner's song list, and then sets which menu entries are shown
 * from the row's data.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.deezer.adapter.ItemMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;
import java.util.List;

final class SectionTrackMoreListener
  implements ItemMoreListener<DeezerItem>
{
  final TracksFragment owner;

  SectionTrackMoreListener(TracksFragment tracksfragment)
  {
    owner = tracksfragment;
  }

  public final void onMore(int position, List<DeezerItem> items)
  {
    // items.get(position) is read before any check, so the position must be inside the list.
    if ((items == null) || (items.get(position) == null))
      return;
    DeezerItem item = items.get(position);
    owner.addTracksFromStart(Arrays.asList(new AlbumInfo[] { DeezerSong.fromItem(item) }));
    int[] arrayOfInt = new int[2];
    arrayOfInt[0] = 6;
    arrayOfInt[1] = 7;
    // Menu ids 6 and 7 are shown for every row. updateMenuFlags then reads item.children, and
    // loadTrackInfo receives the whole list and the position.
    owner.setMenuItemsShown(true, arrayOfInt);
    owner.updateMenuFlags(item.children);
    owner.loadTrackInfo(items, position);
    // A row without tracks also shows id 5 and disables the menu; other rows recompute their state
    // through refreshMenuState.
    if (item.tracks == null)
    {
      owner.setMenuItemsShown(true, new int[] { 5 });
      owner.setMenuEnabled(false);
    }
    else
    {
      owner.refreshMenuState();
    }
    owner.showOptions(owner.contentView);
  }
}
