/*
 * Ends the add chain started by CollectToggleCallback and reaches the fragment through
 * parent.owner. Both outcomes hide the wait message first. Success shows collect_msc_ok and posts
 * true; failure posts false and shows collect_msc_disable.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.vtuner.VtunerResultCallback;

final class CollectToggleOkCallback implements com.galsaza.action.vtuner.VtunerResultCallback {
	final CollectToggleCallback parent;

	CollectToggleOkCallback(CollectToggleCallback aw) {
		parent = aw;
	}

	@Override
	public final void onSuccess() {
		WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
		String message = parent.owner.getString(R.string.collect_msc_ok);
		WAApplication.instance.showToast(parent.owner.getActivity(), message);
		// The fragment enters the favorite state only after the add request succeeds; a failed add
		// leaves it false.
		PlayControlFragment.postFavoriteState(parent.owner, true);
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(parent.owner.getActivity(), false, null);
		PlayControlFragment.postFavoriteState(parent.owner, false);
		String message = parent.owner.getString(R.string.collect_msc_disable);
		WAApplication.instance.showToast(parent.owner.getActivity(), message);
	}
}
