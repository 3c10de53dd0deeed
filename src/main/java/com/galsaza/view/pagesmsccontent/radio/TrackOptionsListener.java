/*
 * Acts as the more-listener of the fragment's TrackListAdapter. A non-empty page of TidalMediaItem
 * entries is converted to generic items and passed to the fragment with its page number, and then
 * the fragment's option states are set in a fixed order. A null or empty page is ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TrackOptionsListener
  implements OnTrackMoreListener
{
  final RadioNetFragment fragment;

  TrackOptionsListener(RadioNetFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onTrackMore(int page, List<TidalMediaItem> items)
  {
    if ((items != null) && (items.size() > 0))
    {
      int size = items.size();
      List converted = new ArrayList();
      // Each item is converted in order, so positions in the shown list match the received page.
      for (int index = 0; index < size; index++)
        converted.add(TidalMediaItem.toGenericItem(items.get(index)));
      fragment.showSongs(converted, page);
      fragment.setSaveEnabled(false);
      fragment.updateFavoriteOption();
      fragment.setSubscribed();
      fragment.setArtistsEnabled(true);
      fragment.setAlbumsEnabled(true);
      fragment.updateAppendOption();
      // The options are anchored on podcastsListView, which setupViews binds before this listener
      // is registered.
      fragment.showOptions(fragment.podcastsListView);
    }
  }
}
