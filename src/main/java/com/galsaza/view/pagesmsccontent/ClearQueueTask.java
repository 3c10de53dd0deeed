/*
 * Runnable that puts the play queue screen into its empty state: it shows the hint, marks the
 * fragment empty and visible, and empties any adapter's song list.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;

import java.util.List;

final class ClearQueueTask implements Runnable {
	ClearQueueTask(PlayQueueFragment owner) {
		this.owner = owner;
	}
	
	final PlayQueueFragment owner;
	
	@Override
	public final void run() {
        owner.hintView.setVisibility(View.VISIBLE);
        owner.setEmptyState(true);
        owner.setContentVisible(true);
        if(owner.adapter != null) {
            owner.adapter.setSongs((List) null);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
