/*
 * Shows the please-wait text through showMessageOnUi on the activity, while the hiding calls
 * elsewhere pass null as the text.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ShowWaitingRunnable implements Runnable {
	
	final MusicContentPagersActivity activity;
	
	ShowWaitingRunnable(final MusicContentPagersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(activity, false, activity.getString(R.string.pleasewait));
	}
}
