/*
 * Runnable that redraws the search fragment. It decides whether the no-results hint, filled with
 * the query, is visible, then hands the items to the adapter and notifies it.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.view.View;

import com.galsaza.model.data.search.Status;

final class RefreshViewRunnable implements Runnable {
	final QobuzSearchFragment owner;
	
	RefreshViewRunnable(QobuzSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		if (owner.items == null || owner.items.size() <= 0) {
			owner.emptyHintView.setText(String.format(owner.noResultsText, owner.query));
			owner.emptyHintView.setVisibility(View.VISIBLE);
		} else {
			// A list holding only one Status entry counts as no results, just like an empty list;
			// a Status among other entries does not.
			if (owner.items.size() == 1 && owner.items.get(0) instanceof Status) {
				owner.emptyHintView.setText(String.format(owner.noResultsText, owner.query));
				owner.emptyHintView.setVisibility(View.VISIBLE);
			} else {
				owner.emptyHintView.setVisibility(View.GONE);
			}
		}
		
		// The adapter gets the items in every case, so an empty result also replaces the old rows.
		owner.adapter.setItems(owner.items);
		owner.adapter.notifyDataSetChanged();
	}
}
