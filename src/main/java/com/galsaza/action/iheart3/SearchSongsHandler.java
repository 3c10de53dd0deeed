/*
 * Parses a song search response from its tracks array into SearchSong entries. It delivers them
 * with the query and append flag to a paged-list callback. A missing tracks key gives a null list,
 * and malformed JSON or a transport error gives onError with the query.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.m.a.SearchSong;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchSongsHandler extends StringResponseHandler {
  /**
   * Passed unchanged to every onResult call.
   */
  final boolean            append;
  final PagedListCallback callback;
  final String             query;

  SearchSongsHandler(final PagedListCallback callback, final String query, final boolean append) {
      super();
      this.callback = callback;
      this.query = query;
      this.append = append;
  }

  @Override
  public final void onError(final Throwable error) {
      super.onError(error);
      Log.i("IHEART_NEW", "searchSongs onFailure arg0: " + error + "      " + error.getMessage());
      if (callback != null) {
          callback.onError(query);
      }
  }

  @Override
  public final void onText(final String text) {
      List<SearchSong> results;
      super.onText(text);
      Log.i("IHEART_NEW", "searchSongs onSuccess arg0: " + text);
      try {
          JSONObject json = new JSONObject(text);
          // When there is no tracks key, the callback receives a null list rather than an error.
          if (!json.has("tracks") && callback != null) {
              callback.onResult(query, null, append);
              return;
          } else {
              results = IHeartParser.parseSearchSongList(json.getJSONArray("tracks"));
          }

      } catch (JSONException e) {
          // Malformed JSON is reported the same way as a transport error, with the query.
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
