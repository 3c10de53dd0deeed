/*
 * Handles the more action on a track row: it converts each TidalMediaItem to a generic item, shows
 * them at the clicked position, then sets the option flags before opening the options anchored on
 * the track list. A null or empty list does nothing.
 */
package com.galsaza.view.pagesmsccontent.radio;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

final class TrackListCallback
  implements OnTracksMoreListener
{
	final StationDetailFragment fragment;

	TrackListCallback(StationDetailFragment detailFragment)
	{
		fragment = detailFragment;
	}

  @Override
  public final void onTracksMore(int position, List<TidalMediaItem> items)
  {
    if ((items != null) && (items.size() > 0))
    {
      int size = items.size();
      List list = new ArrayList();
      for (int j = 0; j < size; j++)
      {
        list.add(TidalMediaItem.toGenericItem(items.get(j)));
      }
      fragment.showSongs(list, position);
      // The option flags must be set before showOptions opens the menu.
      fragment.setSaveEnabled(false);
      fragment.updateFavoriteOption();
      fragment.setSubscribed();
      fragment.setArtistsEnabled(true);
      fragment.setAlbumsEnabled(true);
      fragment.showOptions(fragment.trackListView);
    }
  }
}
