/*
 * Hides the wait message for AlbumInfoFragment's activity. requestPage posts it after 15 seconds
 * as a timeout for that message.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable implements Runnable {
	final AlbumInfoFragment fragment;
	
	HideLoadingRunnable(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	
	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
