/*
 * When run, hides the fragment's volume box and calls PlayControlFragment.resetMoreIcon for that
 * same fragment.
 */
package com.galsaza.view.pagesmsccenter;

import android.view.View;

final class HideViewRunnable implements Runnable {
	final PlayControlFragment owner;

	HideViewRunnable(PlayControlFragment fragment) {
		this.owner = fragment;
	}

	public final void run() {
		this.owner.volumeBox.setVisibility(View.GONE);
		PlayControlFragment.resetMoreIcon(this.owner);
	}
}
