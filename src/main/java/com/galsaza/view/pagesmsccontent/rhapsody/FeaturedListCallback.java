/*
 * Stores the featured entries for the music list page, then loads their details. Every outcome,
 * including errors and short lists, sets the static featured flag and asks the fragment whether
 * loading can be hidden.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.DetailModel;

import java.util.List;

final class FeaturedListCallback
  implements ListCallback<DetailModel> {

  FeaturedListCallback(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
  }

  @Override
  public final void onError(Throwable throwable) {
    MusicListFragment.featuredLoaded = true;
    fragment.hideLoadingIfReady();
  }

  @Override
  public final void onLoaded(List<DetailModel> list) {
    // Fewer than three entries are dropped because the rotation thread reads indexes 0, 1 and 2
    // through i % 3.
    if (list == null || list.size() < 3) {
      MusicListFragment.featuredLoaded = true;
      fragment.hideLoadingIfReady();
      return;
    } else {
      fragment.detailModels = list;
      fragment.loadFeaturedDetails();
      MusicListFragment.featuredLoaded = true;
      fragment.hideLoadingIfReady();
      return;
    }
  }
  
  final MusicListFragment fragment;
}
