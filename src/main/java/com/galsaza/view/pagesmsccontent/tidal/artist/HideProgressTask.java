/*
 * When run, turns off the progress message over the owning fragment's activity through
 * showMessageOnUi with false and null.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class HideProgressTask implements Runnable {

  final TidalTracksFragment owner;

  HideProgressTask(TidalTracksFragment tidaltracksfragment) {
    owner = tidaltracksfragment;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }

}
