/*
 * Handles the token reply: after four-byte characters are filtered out, a reply containing an
 * EncryptedToken element is stored in the shared VTunerToken singleton as its account before
 * onSuccess is called. Any other reply, or a transport error, calls onFailure.
 */
package com.galsaza.action.vtuner;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.vtuner.VTunerToken;

import java.io.UnsupportedEncodingException;

final class TokenHandler extends StringResponseHandler {
	final VtunerResultCallback callback;

	TokenHandler(VtunerResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onText(String text) {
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
		if (xmlResult.contains("<EncryptedToken>")) {
			// Only the two tags are removed and everything around them is kept, so
			// "<EncryptedToken>abc</EncryptedToken>" yields "abc" only when the reply holds
			// nothing else.
			String token = xmlResult.replace("<EncryptedToken>", "").replace("</EncryptedToken>", "");
			VTunerToken.getInstance().account = token;
			this.callback.onSuccess();
		} else {
			new Throwable("get token failed");
			this.callback.onFailure();
		}
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
		if (this.callback != null) this.callback.onFailure();
	}
}
