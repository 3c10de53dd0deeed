/*
 * Posted task that removes the tab strip of a TidalAlbumsFragment from the layout (GONE).
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.view.View;

final class HideTabsRunnable implements Runnable {
	HideTabsRunnable(TidalAlbumsFragment fragment) {
		childFragment = fragment;
	}

	@Override
	public final void run() {
		childFragment.tabLayout.setVisibility(View.GONE);
	}

	final TidalAlbumsFragment childFragment;
}
