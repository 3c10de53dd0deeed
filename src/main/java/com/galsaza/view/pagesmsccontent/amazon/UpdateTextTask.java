/*
 * Shows timeoutMessage in statusText, enables both buttons, then stops the spinner by running
 * HideSpinnerTask directly on the current thread instead of posting it.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import com.skin.ViewUtils;

final class UpdateTextTask implements Runnable {
	final AmazonLoginFailedFragment fragment;

	UpdateTextTask(AmazonLoginFailedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		ViewUtils.setText(fragment.statusText, fragment.timeoutMessage);
		fragment.setButtonsState(true, true);
		new HideSpinnerTask(fragment).run();
	}
}
