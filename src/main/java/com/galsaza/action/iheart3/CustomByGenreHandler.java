/*
 * Receives the raw bytes of a custom-by-genre request and stores them in the shared
 * IHeartContentCache, keyed by the request URL. It then passes the decoded text to IHeartClient,
 * which parses it and delivers it to the paged-list callback. Failures and empty bodies are
 * reported with the genre, so results for several genres can be told apart.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.model.m.ImagePayload;

import org.apache.http.Header;

final class CustomByGenreHandler extends EmptyResponseHandler {

  final PagedListCallback callback;

  final String              genre;

  /**
   * Used as the cache key for the stored response.
   */
  final String              url;

  CustomByGenreHandler(final PagedListCallback callback, final String genre, final String url) {
      super();
      this.callback = callback;
      this.genre = genre;
      this.url = url;
  }

  @Override
  public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody,
          final Throwable error) {
      if (callback != null) {
          callback.onError(genre);
      }

      Log.i("IHEART_NEW", "getCustomByGenre onSuccess: " + error.getLocalizedMessage());
  }

  @Override
  public final void onSuccess(final int statusCode, final Header[] headers, final byte[] data0) {
      String data;

      // A null body is reported as an empty, non-appending result rather than an error, and
      // nothing is cached.
      if (data0 == null) {
          callback.onResult(genre, null, false);
          return;
      }

      // cache the raw response under its request URL
      ImagePayload image = new ImagePayload();
      image.data = data0;
      image.name = url;
      image.mimeType = "";
      IHeartContentCache.getInstance().saveContent(image);

      data = new String(data0);
      Log.i("IHEART_NEW", "getCustomByGenre onSuccess: " + data);

      // Parsing and the onResult or onError delivery to the callback happen inside IHeartClient.
      IHeartClient.parseCustomGenreResult(genre, data, callback);

  }
}
