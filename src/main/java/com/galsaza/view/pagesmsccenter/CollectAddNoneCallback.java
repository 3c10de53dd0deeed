/*
 * Ends the removal chain started by CollectAddCallback and reaches the fragment through
 * parent.owner. Both outcomes hide the wait message and post a not-favorite state. Success shows
 * the collect_msc_none toast and failure shows collect_msc_disable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class CollectAddNoneCallback implements com.galsaza.action.vtuner.VtunerResultCallback {
	final CollectAddCallback parent;

	CollectAddNoneCallback(CollectAddCallback av) {
		parent = av;
	}

	@Override
	public final void onSuccess() {
		WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
		String message = parent.owner.getString(R.string.collect_msc_none);
		WAApplication.instance.showToast(parent.owner.getActivity(), message);
		// After a successful removal, posting false keeps the favorite state in step with the
		// removal just made.
		PlayControlFragment.postFavoriteState(parent.owner, false);
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
		PlayControlFragment.postFavoriteState(parent.owner, false);
		String message = parent.owner.getString(R.string.collect_msc_disable);
		WAApplication.instance.showToast(parent.owner.getActivity(), message);
	}
}
