/*
 * Listener for the track request of QobuzPlaylistDetailFragment: both outcomes hide the progress
 * message, and only success hands the result to postTracks.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import java.util.List;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

final class PlaylistResultCallback implements ListListener{
	final QobuzPlaylistDetailFragment owner;

	PlaylistResultCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> result) {
		// Remove dialogs
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);

		// On error this call is skipped, so the track list stays as it was.
		owner.postTracks(result);
	}

	@Override
	public void onError() {
		// Remove dialogs
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
	}
}
