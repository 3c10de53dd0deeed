/*
 * Handles the reply to an earlier vTuner request. On success it loads the favorites list with a
 * freshly generated token appended and hands the result to FavoriteListCallback, which looks for
 * favId. On failure it hides the wait message and posts a not-favorite state.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.action.vtuner.VtunerRequests;
import com.galsaza.action.vtuner.VtunerResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerToken;

final class FavoriteFetchCallback implements VtunerResultCallback {
	final PlayControlFragment owner;
	final long favId;

	FavoriteFetchCallback(PlayControlFragment parent, long id) {
		owner = parent;
		favId = id;
	}

	@Override
	public final void onSuccess() {
		// generateToken is called on each run, so every list request carries a new token.
		VtunerRequests.loadList("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/FavXML.asp?empty=&mac="
				+ VTunerToken.getInstance().generateToken(), new FavoriteListCallback(this));
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		PlayControlFragment.postFavoriteState(owner, false);
	}
}
