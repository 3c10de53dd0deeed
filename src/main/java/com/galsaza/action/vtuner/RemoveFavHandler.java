/*
 * Reports the reply to a remove-favorite request to a VtunerResultCallback: onSuccess only when
 * the first Display element reads exactly "Removed", and onFailure for any other text, for a reply
 * without a Display element, or for a transport error.
 */
package com.galsaza.action.vtuner;

import com.galsaza.callback.StringResponseHandler;

final class RemoveFavHandler extends StringResponseHandler {
	final VtunerResultCallback callback;

	RemoveFavHandler(VtunerResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onText(String text) {
		super.onText(text);
		if (this.callback == null) {
			return;
		}
		if (text.contains("<Display>")) {
			int start = text.indexOf("<Display>");
			int end = text.indexOf("</Display>");
			// For "<Display>Removed</Display>" the cut ends before the closing tag, giving
			// "<Display>Removed"; the opening tag is then removed, leaving "Removed".
			String result = text.substring(start, end).replace("<Display>", "");
			if (result.equals("Removed")) {
				this.callback.onSuccess();
				return;
			} else {
				new Throwable("rem failed");
				this.callback.onFailure();
				return;
			}
		}
		new Throwable("rem failed");
		this.callback.onFailure();
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
		if (this.callback != null) this.callback.onFailure();
	}
}
