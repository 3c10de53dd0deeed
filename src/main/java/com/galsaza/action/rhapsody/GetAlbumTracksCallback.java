/*
 * Handles the response listing an album's tracks in the library. The full body is logged, cached
 * under the request URL, and then parsed into tracks for the list listener. Failures forward only
 * the error.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;

import org.apache.http.Header;

final class GetAlbumTracksCallback extends StringResponseHandler  {
	
	final ListCallback listener;
	/**
	 * Written as the cache row's search URL so this album's tracks can be found again by the same
	 * request.
	 */
	final String url;
	
	GetAlbumTracksCallback(ListCallback callback, String url) {
		this.listener = callback;
		this.url = url;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (listener != null) {
			listener.onError(error);
		}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body with a listener is reported as a null list; nothing is logged, cached or
		// parsed.
		if (responseBody == null && listener != null) {
			listener.onLoaded(null);
		}
		else {
			// Logs the whole decoded body at info level before anything else is done with it.
			Log.i("RHAPSODY", "getAlbumsTracksInLibrary onSuccess: " + new String(responseBody));
			BinaryData data = new BinaryData();
			data.name = url;
			data.data = responseBody;
			data.mimeType = "";
			RhapsodyDbCache.getInstance().saveContent(data);
			// Parsing follows the cache write, so the raw response is stored whatever the parser
			// makes of it.
			MusicServiceApi.parseTracks(new String(responseBody), listener);
		}
	}

}
