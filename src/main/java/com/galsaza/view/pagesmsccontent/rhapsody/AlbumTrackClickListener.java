/*
 * Handles a tap on an album track row by turning the list position into a track index and building
 * a SourceItemBase that names the album and points at its track list. In alarm mode the choice
 * goes back to the owning fragment; otherwise playback of a queue starts from that track. The
 * fragment's album, list view and mode flags are read at tap time.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.QueueUtils;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.ArrayList;
import java.util.List;

final class AlbumTrackClickListener
  implements AdapterView.OnItemClickListener
{
  final RhapsodyAlbumFragment owner;

  AlbumTrackClickListener(RhapsodyAlbumFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (owner.showUpgradeDialogIfExpired())
      return;
    // Header rows count in the adapter position, so with one header a tap at position 3 becomes
    // track index 2.
    position -= owner.listView.getRefreshableView().getHeaderViewsCount();
    if ((owner.album == null) || (owner.album.tracks == null) || (owner.album.tracks.size() == 0))
      return;
    if ((position < 0) || (position >= owner.album.tracks.size()))
      return;
    SourceItemBase sourceItem = new SourceItemBase();
    sourceItem.name = owner.album.title;
    sourceItem.source = "Rhapsody";
    if (owner.fromLibrary)
    {
      // Library albums use the user's library track endpoint; other albums use the public catalog
      // endpoint with a key query parameter.
      sourceItem.searchUrl = String.format("https://api.rhapsody.com/v1/me/library/albums/%s/tracks", new Object[] { owner.album.id });
    }
    else
    {
      sourceItem.searchUrl = String.format("http://api.rhapsody.com/v1/albums/%s/tracks?apikey=%s", new Object[] { owner.album.id, "YOUR_RHAPSODY_API_KEY" });
    }
    if (owner.alarmMode)
    {
      RhapsodyAlbumFragment.onTrackSelected(owner, sourceItem, position);
    }
    else
    {
      // one placeholder entry per track of the album
      List<AlbumInfo> placeholders = new ArrayList<AlbumInfo>();
      int i = 0;
      while (i < owner.album.tracks.size())
      {
        placeholders.add(new AlbumInfo());
        i += 1;
      }
      // Playback starts at position within a queue the same size as the album, and then the
      // fragment's loading timeout is started.
      QueueUtils.playQueueFrom(sourceItem, placeholders, position, new Object[0]);
      owner.startLoadingTimeout();
    }
  }
}
