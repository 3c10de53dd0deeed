package com.galsaza.view.pagesmsccontent.ttpod.rank;

import android.view.View;

/**
 * Updates the empty label depending on the number of results
 */
final class EmptyLabelUpdater implements Runnable {

	final RankFragment owner;

	EmptyLabelUpdater(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Empty-list label
		if (owner.adapter != null) {
			// Any result hides the empty label.
			if (owner.adapter.getCount() > 0) {
				owner.emptyLabel.setVisibility(View.GONE);
			} else {
				owner.emptyLabel.setVisibility(View.VISIBLE);
			}
		} else {
			owner.emptyLabel.setVisibility(View.VISIBLE);
		}
	}

}
