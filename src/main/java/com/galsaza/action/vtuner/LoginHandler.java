/*
 * Handles the login reply: the text is stripped of four-byte UTF-8 characters and parsed into
 * directory and station items, and the list goes to onSuccess even when it is empty. An encoding
 * failure or a transport error goes to onFailure instead.
 */
package com.galsaza.action.vtuner;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.vtuner.VTunerItem;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class LoginHandler extends StringResponseHandler {
	final VtunerListCallback callback;

	LoginHandler(VtunerListCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onText(String text) {
		// The base class runs first, so its handling happens even when no callback was given and
		// the reply is then dropped.
		super.onText(text);
		if (this.callback == null) {
			return;
		}
		String xmlResult;
		try {
			xmlResult = VtunerRequests.filterFourByteChars(text);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			new Throwable("get token failed");
			this.callback.onFailure();
			return;
		}
		List<VTunerItem> lists = VtunerXmlParser.parseList(xmlResult);
		this.callback.onSuccess(lists);
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
		if (this.callback != null) this.callback.onFailure();
	}
}
