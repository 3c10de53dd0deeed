/*
 * Runnable that shows the empty queue look after a failed or empty query. The hint is visible, the
 * list invisible, and the content marked empty and visible.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

final class QueueLoadFailedTask implements Runnable {
	QueueLoadFailedTask(QueueLoadCallback owner) {
		this.owner = owner;
	}

	final QueueLoadCallback owner;

	@Override
	public final void run() {
		owner.owner.setEmptyState(true);
		owner.owner.setContentVisible(true);
		owner.owner.hintView.setVisibility(View.VISIBLE);
		owner.owner.listView.setVisibility(View.INVISIBLE);
	}
}
