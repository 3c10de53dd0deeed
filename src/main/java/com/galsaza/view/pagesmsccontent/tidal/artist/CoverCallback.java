package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

/**
 * Both results go through handler and are dropped when it is null. Failure resets the header
 * image and success applies the name.
 */
final class CoverCallback implements FavoriteCallback {

  final ArtistDetailFragment owner;

  CoverCallback(ArtistDetailFragment artistdetailfragment) {
    owner = artistdetailfragment;
  }

  @Override
  public final void onFailure() {
    if (owner.handler == null) {
      return;
    } else {
      owner.handler.post(new CoverImageTask(this));
      return;
    }
  }

  @Override
  public final void onSuccess(String s) {
    if (owner.handler == null) {
      return;
    } else {
      owner.handler.post(new CoverUpdateTask(this, s));
      return;
    }
  }
}
