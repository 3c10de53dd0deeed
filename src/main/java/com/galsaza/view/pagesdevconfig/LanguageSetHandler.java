package com.galsaza.view.pagesdevconfig;

import com.galsaza.callback.StringResponseHandler;

/**
 * The speaker's answer to a language change: About speaker asks for its rows again only then, as a status asked for
 * beside the change could be answered before it and show the language that was there.
 */
final class LanguageSetHandler extends StringResponseHandler {
	final AboutDeviceActivity activity;

	LanguageSetHandler(AboutDeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onText(String s) {
		activity.requestDeviceInfo();
	}

	@Override
	public final void onError(Throwable error) {
		activity.requestDeviceInfo();
	}
}
