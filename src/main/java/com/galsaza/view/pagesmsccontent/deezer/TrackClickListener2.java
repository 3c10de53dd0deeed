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

final class TrackClickListener2
  implements ItemSelectListener<DeezerItem>
{
  final TracksFragment owner;

  TrackClickListener2(TracksFragment tracksfragment)
  {
    owner = tracksfragment;
  }

  /**
   * A track whose tracks field is null gets a "not available" toast and is not queued.
   */
  public final void onSelect(int position, List<DeezerItem> items)
  {
    DeezerItem localDeezerItem = items.get(position);
    if (localDeezerItem != null)
    {
      if (localDeezerItem.tracks == null)
      {
        WAApplication.instance.showToast(owner.getActivity(), owner.resources.getString(R.string.this_track_is_not_available));
        return;
      }
      SourceItemBase localSourceItem = new SourceItemBase();
      // owner.playlist must be non-null here or this throws.
      localSourceItem.name = owner.playlist.title;
      localSourceItem.source = "Deezer";
      localSourceItem.searchUrl = owner.playlist.subtitle;
      // The queue always holds ten empty AlbumInfo entries whatever items' size, and position
      // indexes into it.
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < 10; i++)
        localArrayList.add(new AlbumInfo());
      QueueUtils.playQueueFrom(localSourceItem, localArrayList, position, new Object[0]);
      owner.showLoading();
    }
  }
}
