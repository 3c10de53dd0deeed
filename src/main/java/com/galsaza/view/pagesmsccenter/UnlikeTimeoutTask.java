package com.galsaza.view.pagesmsccenter;

import android.support.v4.app.Fragment;

import com.galsaza.app.WAApplication;

/**
 * 30 s timeout of the Douban "unlike_song" request: hides the wait message if the answer never came.
 * Used by DefaultPlayControlFragment and CreativePlayControlFragment.
 */
final class UnlikeTimeoutTask implements Runnable {
	final Fragment fragment;

	UnlikeTimeoutTask(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
	}
}
