/*
 * Handles the reply to an earlier vTuner request made with a station id. Success chains a
 * removeFavorite request for the same id, which CollectAddNoneCallback answers. Failure hides the
 * wait message, posts a not-favorite state and shows the disable toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class CollectAddCallback implements com.galsaza.action.vtuner.VtunerResultCallback {
	final PlayControlFragment owner;
	final long id;

	CollectAddCallback(PlayControlFragment parent, long id2) {
		owner = parent;
		id = id2;
	}

	@Override
	public final void onSuccess() {
		// The stored id is passed on unchanged, so the removal targets the station this callback
		// was built for.
		VtunerRequests.removeFavorite(id, new CollectAddNoneCallback(this));
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		PlayControlFragment.postFavoriteState(owner, false);
		String message = owner.getString(R.string.collect_msc_disable);
		WAApplication.instance.showToast(owner.getActivity(), message);
	}
}
