/*
 * Shows imageLeft and hides imageRight, clearing its animation, which undoes ShowSpinnerTask. It
 * touches views, so it must run on the UI thread.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.view.View;

final class HideSpinnerTask implements Runnable {
	final AmazonLoginFailedFragment fragment;

	HideSpinnerTask(AmazonLoginFailedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.imageLeft.setVisibility(View.VISIBLE);
        fragment.imageRight.setVisibility(View.GONE);
		fragment.imageRight.clearAnimation();
	}
}
