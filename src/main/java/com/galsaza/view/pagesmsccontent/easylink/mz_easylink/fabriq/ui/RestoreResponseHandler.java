/*
 * Handles the reply to the restore command: text starts a RestoreTimer with its polling task, and
 * an error clears the please-wait message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class RestoreResponseHandler extends StringResponseHandler {
	final RestoreDefaultsCallback outer;
	final String name;

	RestoreResponseHandler(RestoreDefaultsCallback outer, String name) {
		this.outer = outer;
		this.name = name;
	}

	public final void onText(String text) {
		super.onText(text);
		RestoreTimer timer = new RestoreTimer(this.outer.fragment, name);
		// The first run is immediate, then one every 3000 ms until RestoreTask cancels itself.
		timer.scheduleAtFixedRate(new RestoreTask(timer), 0L, 3000L);
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
		WAApplication.instance.showMessageOnUi(this.outer.fragment.getActivity(), false, null);
	}
}
