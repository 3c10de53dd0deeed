/*
 * Rebuilds a search history popup's list when messaged. Message 1 carries a JSON string whose data
 * array of strings becomes suggestion rows; it is acted on only while the popup keyword equals the
 * literal checked below. Message 2 reloads the stored searches for the keyword and attaches the
 * delete listener. Any message is ignored unless the popup is showing and has its list and
 * context, so results that arrive after dismissal are dropped.
 */
package com.galsaza.view.dialog;

import android.os.Handler;
import android.os.Message;

import com.galsaza.adapter.HistoryAdapter;
import com.galsaza.model.TrackInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchHistoryHandler extends Handler
{
  SearchHistoryHandler(SearchHistoryPopup searchHistoryPopup) {
    popup = searchHistoryPopup;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if ((this.popup.history_list == null) || (this.popup.context == null) || (!this.popup.isShowing())) {
    	return;
    }
    switch (msg.what)
    {
    case 1:
      if ("ttpod_search".equals(this.popup.getKeyword())) {
        try
        {
          // A body that is not valid JSON, or has no data array, throws JSONException. The
          // exception is printed and the current list is left as it was.
          JSONArray temp = new JSONObject((String)msg.obj).getJSONArray("data");
          if (temp != null) {
            if (temp.length() <= 0) {
              List<TrackInfo> items = new ArrayList<TrackInfo>();
              this.popup.adapter = new HistoryAdapter(this.popup.context, items, true);
              this.popup.history_list.setAdapter(this.popup.adapter);
              this.popup.history_list.removeFooterView(this.popup.clearFooter);
              this.popup.hasFooter = false;
              break;
            }
            List<TrackInfo> history = new ArrayList<TrackInfo>();
            // Each string becomes a row with the current time in length and the keyword in url,
            // the same shape HistoryItemClickListener writes for stored rows.
            for (int i = 0; i < temp.length(); i++)
            {
              TrackInfo item = new TrackInfo();
              item.title = temp.getString(i);
              item.length = Long.valueOf(System.currentTimeMillis()).longValue();
              item.url = this.popup.getKeyword();
              history.add(item);
            }
            this.popup.adapter = new HistoryAdapter(this.popup.context, history, true);
            this.popup.history_list.setAdapter(this.popup.adapter);
            // Both suggestion branches remove the clear footer, so the footer only appears
            // alongside stored searches.
            this.popup.history_list.removeFooterView(this.popup.clearFooter);
            this.popup.hasFooter = false;
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      break;
    case 2:
      List<TrackInfo> searches = this.popup.his_store.getSearches(this.popup.getKeyword());
      this.popup.adapter = new HistoryAdapter(this.popup.context, searches, false);
      this.popup.history_list.setAdapter(this.popup.adapter);
      if (this.popup.adapter.getItems().size() == 0)
      {
        this.popup.history_list.removeFooterView(this.popup.clearFooter);
        this.popup.hasFooter = false;
      }
      else if (!this.popup.hasFooter)
      {
        this.popup.history_list.addFooterView(this.popup.clearFooter);
        this.popup.hasFooter = true;
      }
      this.popup.adapter.setListener(new HandlerHistoryRemovedListener(this));
      break;
    default: 
      break;
    }
  }

  final SearchHistoryPopup popup;
}
