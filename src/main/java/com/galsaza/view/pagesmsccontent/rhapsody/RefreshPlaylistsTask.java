/*
 * Issues the album fragment's reload requests with callbacks stored on the fragment, creating each
 * on first use so later runs reuse the same objects.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.MusicServiceApi;

/**
 * Reloads an album's details, and also its library tracks when it came from the library.
 */
final class RefreshPlaylistsTask implements Runnable {
	final RhapsodyAlbumFragment fragment;

	RefreshPlaylistsTask(RhapsodyAlbumFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		if (fragment.contentHelper == null) {
			fragment.contentHelper = new AlbumDetailCallback(fragment);
		}
		if (fragment.fromLibrary) {
			if (fragment.loader == null) {
				fragment.loader = new RhapsodyFeaturedCallback(fragment);
			}
			// When it runs, the track request is issued before the album request.
			MusicServiceApi.getAlbumTracks(fragment.sourceName, fragment.album.id, fragment.loader);
		}
		MusicServiceApi.getAlbum(fragment.album.id, fragment.contentHelper);
	}
}
