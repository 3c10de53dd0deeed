/*
 * Wraps another response handler for removing tracks from a library playlist. Success and failure
 * are each logged at info level. The same status, headers, body and error are then passed to the
 * wrapped handler when one exists.
 */
package com.galsaza.action.rhapsody;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class RemoveTracksFromPlaylistCallback extends StringResponseHandler {

	/**
	 * A null delegate leaves only the log entries as the record of the response.
	 */
	final StringResponseHandler delegate;

	RemoveTracksFromPlaylistCallback(StringResponseHandler callback) {
		this.delegate = callback;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		Log.i("RHAPSODY", "removeTracksFromPlaylistInLibrary onFailure: " + error.getMessage());
		if (this.delegate != null) {
			this.delegate.onFailure(statusCode, headers, responseBody, error);
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// The body is decoded only for logging; forwarding uses the untouched byte array.
		Log.i("RHAPSODY", "removeTracksFromPlaylistInLibrary onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
		if (this.delegate != null) {
			this.delegate.onSuccess(statusCode, headers, responseBody);
		}
	}

}
