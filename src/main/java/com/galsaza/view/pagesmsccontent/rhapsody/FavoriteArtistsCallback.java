/*
 * Receives the result of a list request for a RhapsodyFragment and shows it through the artist
 * adapter. Both outcomes first call showMessageOnUi with false and null; on error nothing more
 * happens, so the list already on screen stays.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

final class FavoriteArtistsCallback implements ListCallback {
  final RhapsodyFragment owner;

  FavoriteArtistsCallback(RhapsodyFragment rhapsodyFragment) {
    this.owner = rhapsodyFragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
  }

  @Override
  public final void onLoaded(List list) {
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
    // Null and empty results are handled alike: the favourites hint is shown and the adapter is
    // cleared, while owner.artists keeps its old value.
    if (list == null || list.size() == 0) {
      RhapsodyFragment.showEmptyView(this.owner.contentView, true, this.owner.resources.getString(R.string.add_to_favorite_tracks_for_quick_access));
      this.owner.artistAdapter.setArtists(null);
      return;
    }
    RhapsodyFragment.showEmptyView(this.owner.contentView, false, null);
    this.owner.artists = list;
    this.owner.artistAdapter.setArtists(this.owner.artists);
  }
}
