/*
 * Forwards an album click from the albums adapter to TidalTracksFragment.openAlbum, passing the
 * owning fragment and the clicked index.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnAlbumClickListener;

final class PageChangeListener implements OnAlbumClickListener {
final TidalTracksFragment owner;

  PageChangeListener(TidalTracksFragment tidaltracksfragment) {
    owner = tidaltracksfragment;
  }

  @Override
  public final void onAlbumClick(int index) {
    TidalTracksFragment.openAlbum(owner, index);
    return;
  }
 
}
