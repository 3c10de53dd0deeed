/*
 * Receives the raw bytes of a podcast-by-category request and caches them under the request URL.
 * It then passes the decoded text, the genre and a fixed flag to IHeartClient for parsing and
 * delivery to the paged-list callback. Failures reach the callback as onError with the genre.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.model.m.ImagePayload;

import org.apache.http.Header;

final class PodcastRadioGenreHandler extends EmptyResponseHandler {

  final PagedListCallback callback;
  /**
   * Always true; passed unchanged to parsePodcastRadioGenreResult.
   */
  final boolean              flag = true;

  final String              genre;

  final String              url;

  PodcastRadioGenreHandler(final PagedListCallback callback, final String genre, final String url) {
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
      Log.i("IHEART_NEW", "getPodcastsRadioGenreByCategory  onFailure: " + error.getLocalizedMessage());

  }

  @Override
  public final void onSuccess(final int statusCode, final Header[] headers, final byte[] data0) {
      String data;

      // When the body is null and a callback exists, it gets an empty, non-appending result and
      // nothing is cached.
      if (data0 == null && callback != null) {
          callback.onResult(genre, null, false);
          return;
      }

      // cache the raw response under its request URL
      ImagePayload image = new ImagePayload();
      image.data = data0;
      image.mimeType = "";
      image.name = url;
      IHeartContentCache.getInstance().saveContent(image);

      data = new String(data0);
      Log.i("IHEART_NEW", "getPodcastsRadioGenreByCategory  onSuccess: " + data);
      // Parsing and callback delivery happen inside IHeartClient.
      IHeartClient.parsePodcastRadioGenreResult(genre, data, flag, callback);
  }
}
