/*
 * Handles the delete icon on a history row in the list the popup builds itself. It removes the
 * entry from the store and from the list, then detaches the clear footer once nothing is left.
 */
package com.galsaza.view.dialog;

import com.galsaza.adapter.HistoryItemListener;
import com.galsaza.model.TrackInfo;

import java.util.List;

final class PopupHistoryRemovedListener implements HistoryItemListener
{
  PopupHistoryRemovedListener(SearchHistoryPopup searchHistoryPopup) {
	popup = searchHistoryPopup;
}

@Override
public void onDeleteClicked(int position, List<TrackInfo> items)
{
  TrackInfo track = items.get(position);
  this.popup.his_store.deleteSearch(track);
  items.remove(position);
  this.popup.adapter.notifyDataSetChanged();
  if (this.popup.adapter.getItems().size() == 0)
  {
    this.popup.history_list.removeFooterView(this.popup.clearFooter);
    this.popup.hasFooter = false;
  }
}

  final SearchHistoryPopup popup;
}
