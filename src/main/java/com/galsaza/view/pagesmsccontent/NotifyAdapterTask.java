/*
 * Runnable posted to the play queue fragment's handler2 to redraw the queue list. It does nothing
 * until an adapter has been created.
 */
package com.galsaza.view.pagesmsccontent;

final class NotifyAdapterTask implements Runnable {
	final PlayQueueFragment owner;

	NotifyAdapterTask(PlayQueueFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
        if(owner.adapter != null)
            owner.adapter.notifyDataSetChanged();
    }
}
