/*
 * Handles taps in the search history list. Tapping the clear footer deletes every stored search
 * for the popup's keyword and empties the list. Tapping an entry saves it or gives it a new date,
 * puts its title in the search box, closes the popup and passes the entry to the result listener,
 * if one is set.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.TrackInfo;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
  HistoryItemClickListener(SearchHistoryPopup searchHistoryPopup) {
	popup = searchHistoryPopup;
}

@Override
public void onItemClick(AdapterView<?> parent, View v, int position, long id)
{
  if (v == this.popup.clearFooter) {
    this.popup.his_store.deleteSearchesByType(this.popup.getKeyword());
    this.popup.adapter.getItems().clear();
    this.popup.adapter.notifyDataSetChanged();
    this.popup.history_list.removeFooterView(this.popup.clearFooter);
    this.popup.hasFooter = false;
  }
  
  else {
    TrackInfo info = null;
    if (this.popup.adapter.isShowDeleteIcon())
    {
      info = this.popup.adapter.getItems().get(position);
      this.popup.his_store.saveSearch(info);
    }
    
    else {
      info = this.popup.adapter.getItems().get(position);
      // Here length holds the search time in milliseconds and url holds the popup keyword, the
      // same shape that new searches are built with.
      info.length = Long.valueOf(System.currentTimeMillis()).longValue();
      info.url = this.popup.getKeyword();
      this.popup.his_store.updateSearchDate(info);
    }
    this.popup.searchView.setInputText(info.title);
    this.popup.searchView.hideSoftKeyboard();
    this.popup.dismiss();
    if (this.popup.resultListener != null)
    	this.popup.resultListener.onResultSelected(info);
  }
}

  final SearchHistoryPopup popup;
}
