/*
 * Handles the reply to an earlier vTuner request made with a station id. Success chains an
 * addFavorite request for the same id, which CollectToggleOkCallback answers. Failure hides the
 * wait message, shows the disable toast and posts a not-favorite state.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class CollectToggleCallback implements com.galsaza.action.vtuner.VtunerResultCallback {
	final PlayControlFragment owner;
	final long id;

	CollectToggleCallback(PlayControlFragment parent, long id2) {
		owner = parent;
		id = id2;
	}

	@Override
	public final void onSuccess() {
		VtunerRequests.addFavorite(id, new CollectToggleOkCallback(this));
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		String message = owner.getString(R.string.collect_msc_disable);
		WAApplication.instance.showToast(owner.getActivity(), message);
		PlayControlFragment.postFavoriteState(owner, false);
	}
}
