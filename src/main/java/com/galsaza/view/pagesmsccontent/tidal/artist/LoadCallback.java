/*
 * Receives the related-tracks list for TidalTracksFragment. Every reply bumps the static counter
 * listIndex, which SubListCallback shares. Once listIndex reaches listMode, the progress message
 * is hidden and the empty state updated.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class LoadCallback implements ListCallback {
  final TidalTracksFragment owner;

  LoadCallback(TidalTracksFragment tidaltracksfragment) {
    owner = tidaltracksfragment;
  }

  @Override
  public final void onFailure() {
    // The counter is bumped before any early return, so a reply counts even when there is no
    // handler.
    int i = TidalTracksFragment.listIndex;
    TidalTracksFragment.listIndex = i + 1;
    if (owner.handler == null) {
      WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
      return;
    } else {
      owner.handler.post(new LoadDismissTask(this));
      return;
    }
  }

  @Override
  public final void onSuccess(String s, int count, List<TidalMediaItem> list) {
    int i = TidalTracksFragment.listIndex;
    TidalTracksFragment.listIndex = i + 1;
    if (owner.handler == null) {
      return;
    } else {
      owner.relatedTracks = list;
      // Example: if listIndex was 0 and listMode is 2, this reply makes it 1, and the progress
      // message stays until another reply arrives.
      if (TidalTracksFragment.listIndex >= TidalTracksFragment.listMode) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        owner.updateEmptyState();
      }
      return;
    }
  }
}
