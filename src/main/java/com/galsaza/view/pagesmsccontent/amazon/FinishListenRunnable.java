/*
 * Calls finishSending on the timer's fragment; ListenCountdownTimer.onFinish posts it to the UI
 * handler.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class FinishListenRunnable implements Runnable {
	final ListenCountdownTimer timer;

	FinishListenRunnable(ListenCountdownTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void run() {
		this.timer.owner.finishSending();
	}
}
