/*
 * Runnable that puts the saved name into titleText, publishes PLAYLIST_UPDATED on the StateBus and
 * sets visibilityText from the saved flags.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.data.state.StateEvent;

final class PlaylistNameUpdater implements Runnable {
	final PlaylistLoadCallback owner;

	PlaylistNameUpdater(PlaylistLoadCallback parent) {
		owner = parent;
	}

	@Override
	public void run() {
		owner.owner.titleText.setText(owner.playlistName);
		StateEvent event = new StateEvent(PlaybackType.PLAYLIST_UPDATED);
		StateBus.getInstance().publish(event);
		// Collaborative takes precedence over public: a playlist flagged both shows Collaborative,
		// and one flagged neither shows Private.
		if (owner.isCollaborative)
			owner.owner.visibilityText.setText(owner.owner.resources
					.getString(R.string.Collaborative));
		else if (owner.isPublic)
			owner.owner.visibilityText.setText(owner.owner.resources
					.getString(R.string.Public));
		else
			owner.owner.visibilityText.setText(owner.owner.resources
					.getString(R.string.Private));
	}
}
