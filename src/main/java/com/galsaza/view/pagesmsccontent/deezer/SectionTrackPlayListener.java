/*
 * Starts playback when a track row of a TracksFragment is picked. A row without tracks only gets a
 * "not available" toast. Otherwise a source item built from the owner's playlist entry is passed
 * to QueueUtils with the picked position, and the owner shows its loading state.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.deezer.adapter.ItemSelectListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.service.QueueUtils;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class SectionTrackPlayListener
  implements ItemSelectListener<DeezerItem>
{
  final TracksFragment owner;

  SectionTrackPlayListener(TracksFragment tracksfragment)
  {
    owner = tracksfragment;
  }

  public final void onSelect(int position, List<DeezerItem> items)
  {
    // The position must be inside items, and a null row is ignored.
    DeezerItem item = items.get(position);
    if (item != null)
    {
      if (item.tracks == null)
      {
        WAApplication.instance.showToast(owner.getActivity(), owner.resources.getString(R.string.this_track_is_not_available));
        return;
      }
      // The name is owner.playlist.title, the source is "Deezer" and the search URL is
      // owner.playlist.subtitle, so owner.playlist must be set before any row is picked.
      SourceItemBase sourceItem = new SourceItemBase();
      sourceItem.name = owner.playlist.title;
      sourceItem.source = "Deezer";
      sourceItem.searchUrl = owner.playlist.subtitle;
      // The queue always holds ten empty AlbumInfo entries whatever items' size, and position
      // indexes into it.
      ArrayList queue = new ArrayList();
      for (int i = 0; i < 10; i++)
        queue.add(new AlbumInfo());
      QueueUtils.playQueueFrom(sourceItem, queue, position, new Object[0]);
      // The loading indicator is shown only after the queue request has been handed off.
      owner.showLoading();
    }
  }
}
