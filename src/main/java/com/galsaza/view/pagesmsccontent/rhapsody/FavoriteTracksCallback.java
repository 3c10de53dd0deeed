/*
 * Receives the result of a list request for a RhapsodyFragment and stores it in owner.albums and
 * the album adapter. Both outcomes first call showMessageOnUi with false and null; on error
 * nothing more happens, so the current list stays.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class FavoriteTracksCallback implements ListCallback {
  final RhapsodyFragment owner;

  FavoriteTracksCallback(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
  }

  @Override
  public final void onLoaded(List list) {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    // Null and empty results are handled alike: the favourites hint is shown and the album adapter
    // is cleared, while owner.albums keeps its old value.
    if (list == null || list.size() == 0) {
      RhapsodyFragment.showEmptyView(this.owner.contentView, true, this.owner.resources.getString(R.string.add_to_favorite_tracks_for_quick_access));
      this.owner.albumAdapter.setAlbums(null);
      return;
    }
    RhapsodyFragment.showEmptyView(this.owner.contentView, false, null);
    this.owner.albums = list;
    this.owner.albumAdapter.setAlbums(this.owner.albums);
  }
}
