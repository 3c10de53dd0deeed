/*
 * Handler bound to a PlayControlFragment and to the creating thread's looper. handleMessage only
 * calls the base Handler, which does nothing with the message.
 */
package com.galsaza.view.pagesmsccenter;

import android.os.Handler;
import android.os.Message;

final class PlaylistMessageHandler extends Handler {
	final PlayControlFragment owner;

	PlaylistMessageHandler(PlayControlFragment playControlFragment) {
		super();
		this.owner = playControlFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
