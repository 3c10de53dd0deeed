/*
 * Runnable that toasts the track's name, a space, then the lowercased collect-failed text, taking
 * activity and resources from the tracks fragment behind the favorite callback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavoriteFailedToast implements Runnable {
	final FavoriteCallback owner;
	
	FavoriteFailedToast(FavoriteCallback owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		WAApplication.instance.showToast(owner.owner.getActivity(), owner.name + " " 
				+ owner.owner.resources.getString(R.string.collect_msc_failed)
				.toLowerCase());
	}
}
