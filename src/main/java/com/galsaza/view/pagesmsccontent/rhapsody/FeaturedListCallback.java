package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.DetailModel;

import java.util.List;

/**
 * Featured result; every path clears the featured flag.
 */
final class FeaturedListCallback
  implements ListCallback<DetailModel> {

  FeaturedListCallback(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    MusicListFragment.clearFeaturedLoading();
    fragment.finishLoading();
  }

  @Override
  public final void onLoaded(List<DetailModel> list) {
    // Fewer than 3 items are discarded because the rotation reads indices 0 to 2, so a 2-item list
    // leaves featuredItems unchanged.
    if (list == null || list.size() < 3) {
      MusicListFragment.clearFeaturedLoading();
      fragment.finishLoading();
      return;
    } else {
      fragment.featuredItems = list;
      MusicListFragment.storeFeatured(fragment);
      MusicListFragment.clearFeaturedLoading();
      fragment.finishLoading();
      return;
    }
  }
  
  final MusicListFragment fragment;
}
