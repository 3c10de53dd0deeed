/*
 * Starts playback of a DeezerAlbumFragment's list at the tapped position. The source is described
 * by the album's title and subtitle, and the loading view is shown afterwards.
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

/**
 * Track click handler - starts playback from the clicked position
 */
final class DeezerTrackClickListener implements ItemSelectListener<DeezerItem> {
  final DeezerAlbumFragment owner;

  @Override
  public final void onSelect(int position, List<DeezerItem> items) {
    if (items.get(position) == null) {
      return;
    }
    // An item whose tracks is null shows the not-available toast and does not start playback.
    if (items.get(position).tracks == null) {
      WAApplication.instance.showToast(owner.getActivity(), owner.resources.getString(R.string.this_track_is_not_available));
    } else {
      SourceItemBase source = new SourceItemBase();
      source.name = owner.album.title;
      source.source = "Deezer";
      // searchUrl holds the album subtitle, the same key used to request the album detail.
      source.searchUrl = owner.album.subtitle;
      // One new AlbumInfo is added per item, so the list is as long as items and position points
      // to the same entry. For example, 12 items tapped at 3 start the queue at index 3.
      List<AlbumInfo> tracks = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
        tracks.add(new AlbumInfo());
      }
      QueueUtils.playQueueFrom(source, tracks, position);
      owner.showLoading();
    }
  }

  DeezerTrackClickListener(final DeezerAlbumFragment deezerAlbumFragment) {
    owner = deezerAlbumFragment;
  }
}
