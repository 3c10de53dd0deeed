/*
 * Handles one page of podcast episodes: the raw reply is cached under the caller's key, then
 * showRestValue.allepisodes is parsed into a list of Episode for the list callback, with hasMore
 * passed as the flag. Missing objects and bad JSON become onError, while a bad allepisodes array
 * gives a null list.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.action.iheart2.IHeartContentCache;
import com.galsaza.model.m.ImagePayload;
import com.galsaza.model.m.a.Episode;

final class PodcastEpisodesHandler extends EmptyResponseHandler {

	final ListCallback callback;
	
	final String cacheKey;

	/**
	 * Passed unchanged as the second argument of every onResult call from this handler.
	 */
	final boolean hasMore;

	PodcastEpisodesHandler(final ListCallback callback, final boolean hasMore, final String cacheKey) {
		this.callback = callback;
		this.hasMore = hasMore;
		this.cacheKey = cacheKey;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		if (this.callback != null) {
			callback.onError();
		}

		Log.i("IHEART_NEW", "getPodcastEpisodes  onFailure: " + error.getLocalizedMessage());
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body reports a null list with hasMore and caches nothing.
		if (responseBody == null && callback != null) {
			callback.onResult(null, hasMore);
			return;
		}

		final ImagePayload temp = new ImagePayload();
		temp.data = responseBody;
		temp.mimeType = "";
		temp.name = cacheKey;
		IHeartContentCache.getInstance().saveContent(temp);
		
		final String result = new String(responseBody);
		Log.i("IHEART_NEW", "getPodcastEpisodes  onSuccess: " + result);
		List<Episode> list;

		final boolean prev = hasMore;
		final ListCallback theCallback = callback;

		try {
			final JSONObject parse = new JSONObject(result);
			final String mapKey = "showRestValue";
			// A reply lacking showRestValue, or a show lacking allepisodes, counts as an error,
			// not as an empty page.
			if (!parse.has(mapKey)) {
				if (theCallback != null) {
					Throwable error = new Throwable("no such data " + mapKey);
					theCallback.onError();
				}
				return;
			}
			final JSONObject showValueDict = parse.getJSONObject(mapKey);
			final String mapKey2 = "allepisodes";
			if (!showValueDict.has(mapKey2)) {
				if (theCallback != null) {
					Throwable error = new Throwable("no such data " + mapKey2);
					theCallback.onError();
				}
				return;
			}
			// This inner try separates a broken allepisodes array, reported as a null list with
			// the page flag, from a broken outer reply, which the outer catch turns into onError.
			try {
				final JSONArray array = showValueDict.getJSONArray(mapKey2);
				list = IHeartParser.parseEpisodeList(array);
			} catch (final JSONException e1) {
				list = null;
				theCallback.onResult(null, prev);
				return;
			}
		} catch (final JSONException e1) {
			list = null;
			e1.printStackTrace();
			if (theCallback != null) {
				theCallback.onError();
			}
			return;
		}

		if (theCallback != null) {
			theCallback.onResult(list, prev);
		}
	}
}
