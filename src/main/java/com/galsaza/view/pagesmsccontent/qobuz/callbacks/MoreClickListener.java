/*
 * Click listener that hands every clicked view to handleClick on QobuzPlaylistDetailFragment,
 * which decides what the view means.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
	final QobuzPlaylistDetailFragment owner;

	MoreClickListener(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.handleClick(v);
	}
}
