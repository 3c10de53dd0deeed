/*
 * Handles the artist list for the popular section: success stores the list as given as the
 * fragment's artists and loads the popular image. Both outcomes set the static popular flag and
 * ask the fragment whether loading can be hidden.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Artist;

import java.util.List;

final class PlaylistListCallback
  implements ListCallback<Artist> {

  PlaylistListCallback(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    MusicListFragment.popularLoaded = true;
    fragment.hideLoadingIfReady();
  }

  @Override
  public final void onLoaded(List<Artist> list) {
    fragment.artists = list;
    fragment.loadPopularImage();
    MusicListFragment.popularLoaded = true;
    fragment.hideLoadingIfReady();
  }
  
  final MusicListFragment fragment;
}
