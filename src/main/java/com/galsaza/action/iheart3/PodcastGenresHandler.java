/*
 * Turns the response of the podcast category request into a list of ContentInfo for a
 * ListCallback. The raw bytes are cached under a fixed URL before parsing, so the cache entry
 * exists even when parsing later fails. A body without a categories array yields a null result.
 * Malformed JSON is reported through onError.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.model.m.ImagePayload;
import com.galsaza.model.m.a.ContentInfo;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PodcastGenresHandler extends EmptyResponseHandler {

  final ListCallback callback;

  PodcastGenresHandler(final ListCallback callback) {
      super();
      this.callback = callback;
  }

  @Override
  public final void onSuccess(final int statusCode, final Header[] headers, final byte[] data0) {
      String data;
      // Stays null unless the categories array is parsed.
      List<ContentInfo> podcasts = null;

      if (data0 == null && callback != null) {
          callback.onResult(null, false);
          return;
      }

      // cache the raw response under its request URL
      ImagePayload image = new ImagePayload();
      // The cache key is a constant, since this handler is built without a URL.
      image.name = "https://api2.iheart.com/api/v1/talk/getCategories";
      image.mimeType = "";
      image.data = data0;

      IHeartContentCache.getInstance().saveContent(image);

      data = new String(data0);
      Log.i("IHEART_NEW", "getPodcastsGenres onSuccess: " + data);

      try
      {
          JSONObject jsonobject = new JSONObject(data);
          if (jsonobject.has("categories") || callback == null)
          {
              JSONArray jsonarray = jsonobject.getJSONArray("categories");
              // IHeartParser builds the list from the categories array.
              podcasts = IHeartParser.parsePodcastsGenres(jsonarray);
          } else
          {
              callback.onResult(null, false);
              return;
          }
      }
      catch (JSONException jsonexception)
      {
          jsonexception.printStackTrace();
          new Throwable(jsonexception.getLocalizedMessage());
          callback.onError();
          return;
      }
      if (callback != null)
      {
          // A successful parse is delivered with false as the second argument, the same value used
          // for the empty cases above.
          callback.onResult(podcasts, false);
          return;
      }
  }

  @Override
  public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody,
          final Throwable error) {
      if (callback != null) {
          callback.onError();
      }
      Log.i("IHEART_NEW", "getPodcastsGenres onFailure: " + error.getLocalizedMessage());
  }
}
