/*
 * Shows the success toast on the fragment's current activity. The text is the callback's title, a
 * space, then the added_to_favorites text in lower case: "Name" and "Added to Favorites" give
 * "Name added to favorites".
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AddedToastRunnable implements Runnable {
	final AddTrackCallback parent;

	AddedToastRunnable(AddTrackCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		WAApplication.instance.showToast(parent.owner.getActivity(), parent.title
				+ " " + parent.owner.resources.getString(R.string.added_to_favorites).toLowerCase());
	}
}
