package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.app.WAApplication;

/**
 * A Runnable so it can be posted. It shows the adding text through showMessageOnUi.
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
