/*
 * Runs after a failed load. It hides the progress message and updates the empty state only once
 * trackAdapter exists and listIndex has reached listMode.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class LoadDismissTask implements Runnable {
  final LoadCallback owner;

  LoadDismissTask(LoadCallback loadcallback) {
    owner = loadcallback;
  }

  @Override
  public final void run() {
    if ((owner.owner.trackAdapter != null) && (TidalTracksFragment.listIndex >= TidalTracksFragment.listMode)) {
      WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
      owner.owner.updateEmptyState();
    }
  }
}
