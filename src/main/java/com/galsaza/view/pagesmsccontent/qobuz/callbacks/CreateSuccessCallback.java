/*
 * Reacts to a successful list request from QobuzPlaylistDetailFragment: unless the fragment was
 * opened from the playlist list, it publishes PLAYLISTS_CHANGED on the StateBus and pops the
 * activity's back stack; errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.support.v4.app.FragmentActivity;

import java.util.List;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.state.PlaybackType;
import com.galsaza.model.data.state.StateBus;
import com.galsaza.model.data.state.StateEvent;

final class CreateSuccessCallback implements ListListener {
	final QobuzPlaylistDetailFragment owner;

	CreateSuccessCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> alists) {
		// When fromPlaylistList is true nothing happens at all, so the fragment stays on screen
		// and no event is sent.
		if (!owner.fromPlaylistList) {
			StateEvent event = new StateEvent(PlaybackType.PLAYLISTS_CHANGED);
			StateBus.getInstance().publish(event);

			// go back to the previous screen
			FragmentActivity activity = owner.getActivity();
			// getActivity returns null once the fragment is detached; this check skips the pop
			// instead of throwing.
			if (activity != null && activity.getSupportFragmentManager() != null) {
				activity.getSupportFragmentManager().popBackStack();
			}
		}
	}

	@Override
	public void onError() {

	}
}
