/*
 * Parses a singer-list reply through MusicApi.parseSingers and hands the TrackInfo list to a
 * SingersListener; fetchSingers sends it with an IHeartApi client.
 */
package com.galsaza.action.metadata;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.track.TrackInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SingersCallback extends StringResponseHandler {
	final SingersListener listener;

	SingersCallback(SingersListener singersListener) {
		listener = singersListener;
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
				List<TrackInfo> l = MusicApi.parseSingers((JSONArray)jsonobj.get("data"));
				listener.onSuccess(l);
			}
		} catch (Exception e) {
			// A missing or non-array data field ends here through JSONException or
			// ClassCastException, as does an exception thrown from onSuccess.
			e.printStackTrace();
			super.onError(e);
			if (listener != null) {
				listener.onFailure();
			}
		}
	}
}
