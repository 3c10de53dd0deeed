/*
 * Chooses which favorites request to send for the fragment's sourceType. Each request passes the
 * account's user and session ids, a fixed image size and a limit of 9999.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.TidalApi;

final class LoadPlaylistsTask implements Runnable {

	final TidalTracksFragment owner;

	LoadPlaylistsTask(TidalTracksFragment tidaltracksfragment) {
		owner = tidaltracksfragment;
	}

	@Override
	public final void run() {
		// Comparisons ignore case. "playlists" uses getUserFavoritesPage, while albums,
		// EPSANDSINGLES and COMPILATIONS each request "albums" at 160x160.
		if (owner.sourceType.equalsIgnoreCase("playlists"))
			TidalApi.getUserFavoritesPage(owner.accountInfo.userId, "playlists",
					owner.accountInfo.sessionId, "320x214", 9999, owner.unusedListCallback);
		else if (!owner.sourceType.equalsIgnoreCase("albums")
				&& !owner.sourceType.equalsIgnoreCase("EPSANDSINGLES")
				&& !owner.sourceType.equalsIgnoreCase("COMPILATIONS")) {
			// Any other type except artists sends no request at all.
			if (owner.sourceType.equalsIgnoreCase("artists"))
				TidalApi.getFavoriteTracks(owner.accountInfo.userId, "artists",
						owner.accountInfo.sessionId, "320x214", 9999, owner.unusedListCallback);
		} else {
			TidalApi.getFavoriteTracks(owner.accountInfo.userId, "albums",
					owner.accountInfo.sessionId, "160x160", 9999, owner.unusedListCallback);
		}
		return;
	}
}
