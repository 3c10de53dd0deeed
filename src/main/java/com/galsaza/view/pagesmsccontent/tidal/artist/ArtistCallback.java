package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

/**
 * Results are posted to handler and dropped when it is null. Success and failure each post their
 * own task.
 */
final class ArtistCallback implements FavoriteCallback {

  final ArtistDetailFragment fragment;

  ArtistCallback(ArtistDetailFragment artistdetailfragment) {
    fragment = artistdetailfragment;
  }

  @Override
  public final void onFailure() {
    if (fragment.handler == null) {
      return;
    } else {
      fragment.handler.post(new FavoriteAddFailTask(this));
      return;
    }
  }

  @Override
  public final void onSuccess(String s) {
    if (fragment.handler == null) {
      return;
    } else {
      fragment.handler.post(new FavoriteAddSuccessTask(this));
      return;
    }
  }
}
