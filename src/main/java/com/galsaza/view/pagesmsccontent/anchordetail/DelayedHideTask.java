/*
 * Hides the wait message when the delay posted by AnchorDetailFragment.requestTracks expires,
 * whether or not the fetch has finished.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.app.WAApplication;

final class DelayedHideTask implements Runnable {

	private final AnchorDetailFragment outer;

	DelayedHideTask(AnchorDetailFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(outer.getActivity(), false, null);
	}

}
