package com.galsaza.view.pagesmsccenter;

import android.support.v4.app.Fragment;

import com.galsaza.app.WAApplication;

/**
 * 30 s timeout of the Douban "like_song" request: hides the wait message if the answer never came.
 * Used by DefaultPlayControlFragment and CreativePlayControlFragment.
 */
final class LikeTimeoutTask implements Runnable {
	final Fragment fragment;

	LikeTimeoutTask(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
	}
}
