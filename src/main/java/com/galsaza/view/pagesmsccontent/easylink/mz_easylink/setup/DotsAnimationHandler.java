/*
 * Animates the search hint by rewriting the host's text as baseText followed by one to six dots.
 * After each update it re-posts itself every 500 ms with the next dot count, so the loop runs
 * until its messages are removed from the queue.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.os.Handler;
import android.os.Message;

final class DotsAnimationHandler extends Handler {
	final WifiSearchFragment host;

	DotsAnimationHandler(WifiSearchFragment host) {
		super();
		this.host = host;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.what is the dot index from 0 to 5. Any other value leaves the text unchanged but
		// still reschedules the loop.
		int idx = msg.what;
		String base = host.baseText;
		switch (idx) {
		case 0:
			host.searchHint.setText(base + " .");
			break;
		case 1:
			host.searchHint.setText(base + " ..");
			break;
		case 2:
			host.searchHint.setText(base + " ...");
			break;
		case 3:
			host.searchHint.setText(base + " ....");
			break;
		case 4:
			host.searchHint.setText(base + " .....");
			break;
		case 5:
			host.searchHint.setText(base + " ......");
			break;
		}

		// Wraps 5 back to 0, so six dots are followed by one dot again.
		idx++;
		if (idx >= 6)
			idx = 0;
		sendEmptyMessageDelayed(idx, 500);
	}
}
