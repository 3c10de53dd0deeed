/*
 * Runnable that makes the activity select the tab at index 2 when it runs.
 */
package com.galsaza.view.pagesmsccontent;

final class SwitchTabRunnable implements Runnable {
	
	final MusicContentPagersActivity activity;
	
	SwitchTabRunnable(final MusicContentPagersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.selectTab(2);
	}
}
