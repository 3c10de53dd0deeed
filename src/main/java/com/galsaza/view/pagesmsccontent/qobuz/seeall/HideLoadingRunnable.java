/*
 * Runnable posted when a search suggestion is picked: it hides the search fragment's no-results
 * hint and info layout and shows its result list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.view.View;

final class HideLoadingRunnable implements Runnable {
	final ErrorCallback owner;
	
	HideLoadingRunnable(ErrorCallback owner) {
		this.owner = owner;
	}

	@Override public final void run() {
		owner.owner.emptyHintView.setVisibility(View.GONE);
		owner.owner.infoLayout.setVisibility(View.GONE);
		owner.owner.listView.setVisibility(View.VISIBLE);
	}
}
