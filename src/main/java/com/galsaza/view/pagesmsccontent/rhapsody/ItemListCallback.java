/*
 * Handles the top-tracks request for the music list page. A non-empty result becomes the
 * fragment's tracks and its image is loaded, while null, empty and error results are not stored.
 * Every path sets the static top-tracks flag and asks the fragment whether loading can be hidden.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class ItemListCallback
  implements ListCallback<Track> {

  ItemListCallback(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    MusicListFragment.topTracksLoaded = true;
    fragment.hideLoadingIfReady();
  }

  @Override
  public final void onLoaded(List<Track> list) {
    if (list == null || list.size() == 0) {
      MusicListFragment.topTracksLoaded = true;
      fragment.hideLoadingIfReady();
      return;
    } else {
      fragment.tracks = list;
      fragment.loadTopTracksImage();
      MusicListFragment.topTracksLoaded = true;
      fragment.hideLoadingIfReady();
      return;
    }
  }
  
  final MusicListFragment fragment;
}
