/*
 * Runs on the handler's thread after a failed playlist request. It hides the progress message
 * first, then shows a toast with an error string read from the fragment's resources.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class AddToPlaylistFailedTask implements Runnable {

	final AddToPlaylistCallback owner;

	AddToPlaylistFailedTask(AddToPlaylistCallback addtoplaylistcallback) {
		owner = addtoplaylistcallback;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false,
				null);
		WAApplication.instance.showToast(owner.owner.getActivity(),
				owner.owner.resources.getString(R.string.sourcemanage_tidal_018));
		return;
	}
}
