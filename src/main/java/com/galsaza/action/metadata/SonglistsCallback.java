/*
 * Parses the songlist reply through MusicApi.parseSonglists and passes the EntranceItem list to a
 * SonglistsListener, or calls onFailure on any transport or parsing error.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.account.EntranceItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SonglistsCallback extends StringResponseHandler {
	final SonglistsListener listener;

	SonglistsCallback(SonglistsListener songlistsListener) {
		listener = songlistsListener;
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
				// The list is null for an empty data array, and empty but non-null if no entry had
				// songs.
				List<EntranceItem> l = MusicApi.parseSonglists((JSONArray) jsonobj.get("data"));
				listener.onSuccess(l);
			}
		} catch (Exception e) {
			e.printStackTrace();
			super.onError(e);
			if (listener != null) {
				listener.onFailure();
			}
		}
	}
}
