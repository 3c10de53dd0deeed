/*
 * Runs after RemoveCallback reports success. It hides the progress message and toasts a
 * confirmation. It then drops the selected row from the track adapter's items and announces a
 * playlist update.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.state.EventType;
import com.galsaza.model.state.StateNotifier;
import com.galsaza.model.state.TrackState;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

final class RemoveSuccessTask implements Runnable {

	final RemoveCallback owner;

	RemoveSuccessTask(RemoveCallback removecallback) {
		owner = removecallback;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false,
				null);
		WAApplication.instance.showToast(owner.owner.getActivity(),
				owner.owner.resources.getString(R.string.sourcemanage_tidal_017));
		// When trackAdapter is null, no list changes; when its items are null, the empty view is
		// shown instead.
		if (owner.owner.trackAdapter != null) {
			List<TidalMediaItem> items = owner.owner.trackAdapter.getItems();
			if (items == null) {
				TidalTracksFragment.displayEmptyView(owner.owner);
			} else {
				// The row is taken from the options dialog's selectedIndex, so that index must
				// still point at the chosen row.
				items.remove(owner.owner.optionsDialog.selectedIndex);
				StateNotifier.getInstance().publishState(
						new TrackState(EventType.PLAYLIST_UPDATED));
				owner.owner.updateEmptyState();
			}
		}
	}
}
