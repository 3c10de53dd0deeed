/*
 * Re-requests each music list section whose data is still absent or too short: top tracks,
 * featured posts, new albums, top artists and featured tags. The checks are independent, so one
 * run can start several requests. Each request shows a please-wait toast for 10000 ms and then
 * calls the service with the fragment's matching callback, which stores the result.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.rhapsody.MusicServiceApi;

final class LoadMissingDataRunnable
  implements Runnable {

  LoadMissingDataRunnable(MusicListFragment musiclistfragment) {
    super();
    fragment = musiclistfragment;
  }

  @Override
  public final void run() {
    if (fragment.tracks == null || fragment.tracks.size() == 0) {
      fragment.showLoadingToast(fragment.resources.getString(R.string.pleasewait), 10000L);
      MusicServiceApi.getTopTracks(1, fragment.trackListCallback);
    }
    // Featured data needs at least three entries to match the modulo-3 rotation, so one or two
    // entries still trigger a reload.
    if (fragment.detailModels == null || fragment.detailModels.size() < 3) {
      fragment.showLoadingToast(fragment.resources.getString(R.string.pleasewait), 10000L);
      MusicServiceApi.getLatestPosts(fragment.detailsCallback);
    }
    if (fragment.albums == null || fragment.albums.size() == 0) {
      fragment.showLoadingToast(fragment.resources.getString(R.string.pleasewait), 10000L);
      MusicServiceApi.getNewAlbums(1, fragment.albumsCallback);
    }
    if (fragment.artists == null || fragment.artists.size() == 0) {
      fragment.showLoadingToast(fragment.resources.getString(R.string.pleasewait), 10000L);
      MusicServiceApi.getTopArtists(1, fragment.artistsCallback);
    }
    if (fragment.topGenres == null || fragment.topGenres.size() == 0) {
      fragment.showLoadingToast(fragment.resources.getString(R.string.pleasewait), 10000L);
      MusicServiceApi.getFeaturedTags(fragment.genresCallback);
    }
  }
  
  final MusicListFragment fragment;
}
