/*
 * Parses a podcast search response from its talkShows array into ShowRef entries. It reports them
 * with the query and append flag to a paged-list callback. A missing array yields a null list, and
 * transport or JSON errors are reported with the query.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.m.a.ShowRef;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchPodcastsHandler extends StringResponseHandler {

  /**
   * Passed unchanged to every onResult call.
   */
  final boolean            append;

  final PagedListCallback callback;

  final String             query;

  SearchPodcastsHandler(final PagedListCallback callback, final String query,
          final boolean append) {
      super();
      this.callback = callback;
      this.query = query;
      this.append = append;
  }

  @Override
  public final void onError(final Throwable error) {
      Log.i("IHEART_NEW", "searchPodcasts onFailure arg0: " + error + "    " + error.getMessage());
      if (callback != null) {
          callback.onError(query);
      }
  }

  @Override
  public final void onText(final String text) {
      List<ShowRef> results;
      Log.i("IHEART_NEW", "searchPodcasts onSuccess arg0: " + text);
      try {
          JSONObject json = new JSONObject(text);
          // When there is no talkShows key, the callback receives a null list rather than an
          // error.
          if (!json.has("talkShows") && callback != null) {
              callback.onResult(query, null, append);
              return;
          } else {
              results = IHeartParser.parseSearchPodcastList(json.getJSONArray("talkShows"));
          }

      } catch (JSONException e) {
          e.printStackTrace();
          // Parse errors go through this class's own onError, so they are logged and reported
          // exactly like transport failures.
          onError(e);
          return;
      }

      if (callback != null) {
          callback.onResult(query, results, append);
      }
  }
}
