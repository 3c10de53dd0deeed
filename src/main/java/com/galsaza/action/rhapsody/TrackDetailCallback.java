/*
 * Handles a single-track detail response. The body is logged, cached under the request URL, parsed
 * from JSON into a Track and passed to the item listener. A request failure or a parse error calls
 * the listener's onError, which carries no detail.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.BinaryData;
import com.galsaza.model.rhapsody.Track;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class TrackDetailCallback extends StringResponseHandler {
	
	final ItemCallback<Track> detailListener;
	/**
	 * Becomes the cache row's search URL for this track's details.
	 */
	final String url;
	
	TrackDetailCallback(ItemCallback<Track> callback, String url) {
		this.detailListener = callback;
		this.url = url;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (detailListener != null) {
			detailListener.onError();
		}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body with a listener is reported as a null item and is not cached or parsed.
		if (responseBody == null && detailListener != null) {
			detailListener.onLoaded(null);
		}
		else {
			Log.i("RHAPSODY", "trackDetail onSuccess: " + new String(responseBody));
			BinaryData data = new BinaryData();
			data.name = url;
			data.data = responseBody;
			data.mimeType = "";
			// The body is cached before parsing, so even a response that fails to parse stays in
			// the table.
			RhapsodyDbCache.getInstance().saveContent(data);
			Track item = null;
			try {
				// A body that is not a JSON object throws JSONException; the catch reports onError
				// and returns, so onLoaded is never reached for that response.
				item = RhapsodyJsonParser.parseTrack(new JSONObject(new String(responseBody)));
			} catch (JSONException e) {
				e.printStackTrace();
				new Throwable(e.getLocalizedMessage());
				detailListener.onError();
				return;
			}
			if (detailListener != null) {
				detailListener.onLoaded(item);
			}
		}
	}

}
