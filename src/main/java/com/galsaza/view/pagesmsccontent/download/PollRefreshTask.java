/*
 * Runs on the handler and fetches unfinished tasks only if clickFlag is still 2 when it executes.
 */
package com.galsaza.view.pagesmsccontent.download;

final class PollRefreshTask implements Runnable {
	final RefreshThread thread;

	PollRefreshTask(RefreshThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		if (DownloadMainFragment.clickFlag == 2) {
			thread.fragment.refreshUnfinished();
		}
	}
}
