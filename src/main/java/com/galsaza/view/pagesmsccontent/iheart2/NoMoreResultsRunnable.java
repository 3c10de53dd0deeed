/*
 * Ends a load that requestPage skipped because everything was already loaded. It hides the wait
 * message, shows a no-more-results toast, clears loading so later requests can proceed, and
 * finishes the pull refresh.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class NoMoreResultsRunnable implements Runnable {
	final AlbumInfoFragment fragment;
	
	NoMoreResultsRunnable(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	
	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		WAApplication.instance.showToast(fragment.getActivity(), fragment.getActivity().getString(R.string.msg_ttpod_search_no_more_results));
		fragment.loading = false;
		fragment.finishRefresh();
	}
}
