/*
 * Handles a failed fetch for QobuzSelectedGroupFragment on the handler's thread. Items that were
 * already loaded stay on screen, and the refresh indicator and loading message are cleared on
 * every run.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.app.WAApplication;

final class GroupEmptyRunnable implements Runnable {
	final GroupDataCallback owner;
	
	GroupEmptyRunnable(GroupDataCallback owner) {
		this.owner = owner;
		
	}
	
	@Override
	public void run() {
		// With no items loaded yet, the adapter is not touched and the empty layout keeps whatever
		// visibility it had.
		if (this.owner.owner.items != null) {
			if (this.owner.owner.items.size() != 0) {
				this.owner.owner.emptyLayout.setVisibility(View.GONE);
				this.owner.owner.adapter.setItems(this.owner.owner.items);
				this.owner.owner.adapter.notifyDataSetChanged();
			}
		}
		
		this.owner.owner.listView.onRefreshComplete();
		WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
	}
}
