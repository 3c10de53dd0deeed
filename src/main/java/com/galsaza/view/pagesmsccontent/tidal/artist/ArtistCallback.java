package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

/**
 * Results are posted to handler83 and dropped when it is null. Success and failure each post their
 * own task.
 */
final class ArtistCallback implements FavoriteCallback {

  final ArtistDetailFragment owner;

  ArtistCallback(ArtistDetailFragment artistdetailfragment) {
    owner = artistdetailfragment;
  }

  @Override
  public final void onFailure() {
    if (owner.handler == null) {
      return;
    } else {
      owner.handler.post(new FavoriteAddFailTask(this));
      return;
    }
  }

  @Override
  public final void onSuccess(String s) {
    if (owner.handler == null) {
      return;
    } else {
      owner.handler.post(new FavoriteAddSuccessTask(this));
      return;
    }
  }
}
