/*
 * Parses a singer-album reply through MusicApi.parseAlbums and reports to an AlbumsListener,
 * calling onFailure on transport errors or on any exception while parsing.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.AlbumInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class AlbumsCallback extends StringResponseHandler {
	final AlbumsListener listener;

	AlbumsCallback(AlbumsListener albumsListener) {
		listener = albumsListener;
	}

	@Override
	public final void onError(Throwable throwable) {
		super.onError(throwable);
		if (listener != null) {
			listener.onFailure();
		}
	}

	@Override
	public final void onText(String s) {
		super.onText(s);
		try {
			JSONObject jsonobj = new JSONObject(s);
			if (listener != null) {
				List<AlbumInfo> l = MusicApi.parseAlbums((JSONArray) jsonobj.get("data"));
				listener.onSuccess(l);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Calls the base onError, not this class's override, so the listener gets one
			// onFailure here; a missing or non-array data field also ends up in this branch.
			super.onError(e);
			if (listener != null) {
				listener.onFailure();
			}
		}
	}
}
