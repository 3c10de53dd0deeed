package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.m.a.LiveRef;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchStationsHandler extends StringResponseHandler {

  final boolean            append;

  final PagedListCallback callback;

  final String             query;

  SearchStationsHandler(final PagedListCallback callback, final String query, final boolean append) {
      super();

      this.callback = callback;
      this.query = query;
      this.append = append;
  }

  @Override
  public final void onError(final Throwable arg0) {
      super.onError(arg0);
      Log.i("IHEART_NEW", "searchStations  onFailur:" + arg0.getMessage());
      if (callback != null) {
          callback.onError(query);
      }
  }

  @Override
  public final void onText(final String arg0) {
      List<LiveRef> results;
      super.onText(arg0);
      Log.i("IHEART_NEW", "searchStations  onSuccess  arg0: " + arg0);
      try {
          JSONObject json = new JSONObject(arg0);
          if (!json.has("stations") && callback != null) {
              callback.onResult(query, null, append);
              return;
          } else {
              results = IHeartParser.parseSearchStationList(json.getJSONArray("stations"));
          }

      } catch (JSONException e) {
          e.printStackTrace();
          if (callback != null) {
              callback.onError(query);
          }
          return;
      }

      if (callback != null) {
          callback.onResult(query, results, append);
      }
  }
}
