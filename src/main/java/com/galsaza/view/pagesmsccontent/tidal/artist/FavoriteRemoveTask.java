/*
 * Uses a TrackListCallback to reach the fragment. When run, it hides the progress message and then
 * shows a toast with a string from the fragment's resources; no flag or icon changes.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteRemoveTask implements Runnable {

  final TrackListCallback owner;

  FavoriteRemoveTask(TrackListCallback tracklistcallback) {
    owner = tracklistcallback;
  }

  @Override
  public final void run() {

    WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    WAApplication.instance.showToast(owner.fragment.getActivity(),
        owner.fragment.resources.getString(R.string.sourcemanage_tidal_016));

  }
}
