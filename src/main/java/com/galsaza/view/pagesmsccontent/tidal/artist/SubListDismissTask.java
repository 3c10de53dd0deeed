/*
 * Runs after a failed sub-list load. When trackAdapter exists and listIndex has reached listMode,
 * it hides the progress message and updates the empty state; otherwise it does nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.app.WAApplication;

final class SubListDismissTask implements Runnable {
  final SubListCallback owner;

  SubListDismissTask(SubListCallback subcallback) {
    owner = subcallback;
  }

  @Override
  public final void run() {   
    if ((owner.owner.trackAdapter != null) && (TidalTracksFragment.listIndex >= TidalTracksFragment.listMode))
    {
      WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
      owner.owner.updateEmptyState();
    }
    return;
  }
}
