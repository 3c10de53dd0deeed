/*
 * Receives the list shown in the albums row. Like LoadCallback, it bumps the shared listIndex on
 * every reply, and once listIndex reaches listMode it hides the progress message and updates the
 * empty state. On success it also removes the selected item from the list.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class SubListCallback implements ListCallback {

  final TidalTracksFragment owner;

  SubListCallback(TidalTracksFragment tidaltracksfragment) {
    owner = tidaltracksfragment;
  }

  @Override
  public final void onFailure() {
    // The counter advances before the handler check, so failures also count toward listMode.
    int i = TidalTracksFragment.listIndex;
    TidalTracksFragment.listIndex = i + 1;
    if (owner.handler == null) {
      WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
      return;
    } else {
      owner.handler.post(new SubListDismissTask(this));
      return;
    }
  }


  @Override
  public final void onSuccess(String s, int count, List<TidalMediaItem> list) {
    int i = TidalTracksFragment.listIndex;
    TidalTracksFragment.listIndex = i + 1;
    if (owner.handler == null) {
      return;
    }
    if (list != null) {
      int j = 0;
    
      // drop the item that is currently shown from the list
      while (j < list.size()) {
        TidalMediaItem item = list.get(j);
        // Each visited item's albumId is overwritten with its songId before the comparison, so the
        // match is really on songId.
        item.albumId = item.songId;
        if (item.albumId == owner.selectedItem.albumId) {
          // Only the first match is removed, and the break ends the loop, so the index shift after
          // removal does no harm.
          list.remove(item);
          break;
        }
          j += 1;
      }
    }
    owner.tracks = list;
    if (TidalTracksFragment.listIndex >= TidalTracksFragment.listMode) {
      WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
      owner.updateEmptyState();
    }
    return;
  }
}
