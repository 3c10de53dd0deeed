package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.app.WAApplication;

/**
 * Posted 5 s after addTrackToPlaylist shows the adding message. It hides that message, as
 * ShowAddingRunnable does for an album.
 */
final class ShowProgressTask implements Runnable {
	final PlaylistsFragment owner;

	ShowProgressTask(PlaylistsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, owner.resources.getString(com.galsaza.MusicMecca.R.string.ihr_adding));
	}
}
