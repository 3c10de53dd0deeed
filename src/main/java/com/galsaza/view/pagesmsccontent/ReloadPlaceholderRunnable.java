/*
 * Runnable that, when the owner's activity is a MusicContentPagersActivity, selects tab 1 and
 * collapses the bottom play panel. With any other activity it does nothing.
 */
package com.galsaza.view.pagesmsccontent;

import android.support.v4.app.FragmentActivity;

final class ReloadPlaceholderRunnable implements Runnable {
	ReloadPlaceholderRunnable(MenuContentLeftFragment owner) {
		super();

		this.owner = owner;
	}

	public final void run() {
		if ((FragmentActivity) this.owner.activity instanceof MusicContentPagersActivity) {
			((MusicContentPagersActivity)(FragmentActivity) this.owner.activity).selectTab(1);
			BottomPlayFragment.setPanelExpanded(
					(MusicContentPagersActivity)(FragmentActivity) this.owner.activity, false);
		}

	}

	final MenuContentLeftFragment owner;
}
