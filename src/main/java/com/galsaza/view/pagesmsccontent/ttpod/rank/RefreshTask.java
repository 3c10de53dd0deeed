/*
 * Runnable posted on a fragment-hide menu event that refreshes play state, then queues an
 * empty-label update.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

final class RefreshTask implements Runnable {

	final RankFragment owner;

	RefreshTask(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refreshPlayState();
		if (owner.handler != null) {
			if (owner.emptyLabel != null) {
				owner.handler.post(new EmptyLabelUpdater(owner));
			}
		}
	}

}
