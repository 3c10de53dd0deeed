/*
 * Runnable posted 2000 ms after a queue refresh. It clears PlayQueueFragment.loading so the next
 * setUserVisibleHint call may refresh again.
 */
package com.galsaza.view.pagesmsccontent;

final class ResetLoadingFlagTask implements Runnable {
	ResetLoadingFlagTask(PlayQueueFragment owner) {
		this.owner = owner;
	}

	final PlayQueueFragment owner;
	
	@Override
	public final void run() {
        owner.loading = false;
    }
}
