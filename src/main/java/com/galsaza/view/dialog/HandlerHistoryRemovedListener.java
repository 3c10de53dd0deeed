/*
 * Handles the delete icon on a search history row in a list rebuilt by SearchHistoryHandler. It
 * removes the entry from the store and from the shown list, refreshes the adapter, and detaches
 * the clear footer once nothing is left.
 */
package com.galsaza.view.dialog;

import com.galsaza.adapter.HistoryItemListener;
import com.galsaza.model.TrackInfo;

import java.util.List;

final class HandlerHistoryRemovedListener implements HistoryItemListener
{
  HandlerHistoryRemovedListener(SearchHistoryHandler searchHistoryHandler) {
	handler = searchHistoryHandler;
}

@Override
public void onDeleteClicked(int position, List<TrackInfo> items)
{
  // The track is read before the list removal so that the store is given the entry that was at
  // this position.
  TrackInfo track = items.get(position);
  this.handler.popup.his_store.deleteSearch(track);
  items.remove(position);
  this.handler.popup.adapter.notifyDataSetChanged();
  if (this.handler.popup.adapter.getItems().size() == 0)
  {
    this.handler.popup.history_list.removeFooterView(this.handler.popup.clearFooter);
    this.handler.popup.hasFooter = false;
  }
}

  final SearchHistoryHandler handler;
}
