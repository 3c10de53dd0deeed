package com.galsaza.view.pagesmsccontent.amazon;

/**
 * Login finished: hides the spinner and moves on to the screen that follows a stored token.
 */
final class LoginSucceededTask implements Runnable {
	final AmazonLoginFailedFragment fragment;

	LoginSucceededTask(AmazonLoginFailedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		new HideSpinnerTask(fragment).run();
		new NavigateRunnable(fragment.retryHandler).run();
	}
}
