/*
 * Handles the new-albums request: success stores the list as given, even when null or empty, and
 * loads its image. Both outcomes set the static new-for-you flag and ask the fragment whether
 * loading can be hidden.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class NewForYouAlbumsCallback
  implements ListCallback<Album> {

  NewForYouAlbumsCallback(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    MusicListFragment.newForYouLoaded = true;
    fragment.hideLoadingIfReady();
  }

  @Override
  public final void onLoaded(List<Album> list) {
    fragment.albums = list;
    fragment.loadNewForYouImage();
    MusicListFragment.newForYouLoaded = true;
    fragment.hideLoadingIfReady();
  }
  
  final MusicListFragment fragment;
}
