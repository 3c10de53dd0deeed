package com.galsaza.view;

import java.util.TimerTask;

/**
 * Timer tick of RaceLamp: hands one step of the pattern to the view's thread.
 */
final class HeightsUpdater extends TimerTask {
	final RaceLamp view;

	HeightsUpdater(RaceLamp view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.post(new RotateHeightsTask(this));
	}
}
