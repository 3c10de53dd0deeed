/*
 * Handles a LoginListener result by setting the fragment's favorite state. Both outcomes hide the
 * wait message and clear the fragment's handler queue. Success then posts ScreenMode1OkRunnable,
 * which sets state 1. Failure sets state 0 directly and shows the disable toast.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.douban.LoginListener;

final class ScreenMode1Callback implements com.galsaza.action.douban.LoginListener {
	final PlayControlFragment fragment;

	ScreenMode1Callback(PlayControlFragment parent) {
		fragment = parent;
	}

	@Override
	public final void onSuccess() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		if (fragment.handler != null) {
			// removeCallbacksAndMessages(null) drops every pending callback and message on that
			// handler, not only those from this flow.
			fragment.handler.removeCallbacksAndMessages(null);
		}
		if (fragment.handler != null) {
			// With a null handler, success posts nothing, so state 1 and its toast never appear.
			fragment.handler.post(new ScreenMode1OkRunnable(this));
		}

	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		if (fragment.handler != null) {
			fragment.handler.removeCallbacksAndMessages(null);
		}
		fragment.setFavoriteState(0);
		String message = fragment.getString(R.string.collect_msc_disable);
		WAApplication.instance.showToast(fragment.getActivity(), message);
	}
}
