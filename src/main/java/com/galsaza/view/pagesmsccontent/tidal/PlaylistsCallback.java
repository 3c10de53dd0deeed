/*
 * Puts a successful list result into the static trackListCacheA of TidalMyMusicFragment, replacing
 * any earlier value; failures leave the cache as it was.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.tidal.artist.TidalMyMusicFragment;

import java.util.List;

final class PlaylistsCallback implements ListCallback {
  PlaylistsCallback() {
  }

  @Override
  public final void onFailure() {}

  @Override
  public final void onSuccess(String type, int totalCount, List<TidalMediaItem> items) {
    TidalMyMusicFragment.trackListCacheA = items;
  }
}
