/*
 * Opens the per-track options menu when a row's more control is tapped.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.adapter4.OnMoreClickListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.List;

final class TracksLoadedCallback implements OnMoreClickListener {
  @Override
  public void onMoreClick(final int position, final List<AlbumInfo> songs) {
    fragment.showSongs(songs, position);
    fragment.updateFavoriteOption();
    SongOptionsFragment t = fragment;
    if (t.isActive()) {
      // The fragment is a SongOptionsFragment. While it is active, the fifth option item is made
      // visible, so the option list must hold at least five items.
      t.optionItems.get(4).visible = true;
    }
    fragment.updateAppendOption();
    // Album and artist entries are disabled for these tracks.
    fragment.setAlbumsEnabled(false);
    fragment.setArtistsEnabled(false);
    fragment.showOptions(fragment.listView);
  }

  TracksLoadedCallback(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
