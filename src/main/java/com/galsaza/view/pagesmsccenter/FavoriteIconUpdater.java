/*
 * Runnable that sets the fragment's favorite icon to icon_favorite_p when favorite is true and to
 * icon_favorite_f otherwise.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

final class FavoriteIconUpdater implements Runnable {
	final PlayControlFragment owner;
	/**
	 * The state is fixed at construction, so the icon shows the state from the time the runnable
	 * was posted.
	 */
	final boolean favorite;

	FavoriteIconUpdater(PlayControlFragment parent, boolean fav2) {
		owner = parent;
		favorite = fav2;
	}

	@Override
	public final void run() {
		if (favorite) {
			owner.setFavoriteIcon(R.drawable.icon_favorite_p);
		} else {
			owner.setFavoriteIcon(R.drawable.icon_favorite_f);
		}
	}
}
